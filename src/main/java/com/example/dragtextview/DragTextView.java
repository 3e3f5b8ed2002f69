/*
 * A movable text label for the canvas: a FrameLayout that holds a TextView, a close icon and a
 * resize icon, and moves by changing its own margins. The constructor casts its context to
 * TextManagerListener and ends by calling onAddViewListener, so the host activity must implement
 * that interface. The host receives the view before intializeview sets the icons, border and size.
 * Touches on the body feed a GestureDetector for taps and also drag the margins, touches on the
 * resize icon change the text size, and the close icon only reports its click.
 */
package com.example.dragtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A text over the canvas, dragged by touch, with a border, a close icon at its top left and a
 * resize icon at its bottom right that scales the text. It reports to its context, the
 * TextManagerListener: when made, on a tap, a double tap, the close icon and after a drag.
 */
public class DragTextView extends FrameLayout {
    private final TextView textView;
    private final ImageView closeView, resizeView;
    private final TextManagerListener listener;
    private final GestureDetector gestures;
    /**
     * lastX and lastY are the raw screen coordinates of the previous event, shared by the drag and
     * the resize icon; startSize is the text size in px when a resize began.
     */
    private float lastX, lastY, startSize;
    /**
     * Set by any move, so a plain tap does not report new layout params.
     */
    private boolean dragged;

    public DragTextView(Context context, String text) {
        super(context);
        // Throws ClassCastException if the context does not implement TextManagerListener.
        listener = (TextManagerListener) context;
        // The icon side is 32 dp, 64 px at a density of 2. The text gets a quarter of that as
        // padding and half as margin, which puts each icon's centre exactly on a corner of the
        // text's border.
        int iconSize = Math.round(32 * getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(iconSize / 4, iconSize / 4, iconSize / 4, iconSize / 4);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
        addView(textView, textParams);
        closeView = new ImageView(context);
        addView(closeView, new LayoutParams(iconSize, iconSize, Gravity.TOP | Gravity.LEFT));
        resizeView = new ImageView(context);
        addView(resizeView, new LayoutParams(iconSize, iconSize, Gravity.BOTTOM | Gravity.RIGHT));
        // Starts centred in its FrameLayout parent; the margins the drag changes shift it from
        // that centred spot.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Fires only once a double tap is ruled out, so a double tap reports only
            // onDoubleTapOnTextView.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onSingleTapOnTextView();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onDoubleTapOnTextView();
                return true;
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextDeleteTapListener();
            }
        });
        resizeView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The growth is the average of the horizontal and vertical raw movement since the
                // touch went down. It is added to the size at that moment, not accumulated per
                // event: from 40 px, moving 30 right and 10 down gives 40 + 20 = 60 px. The size
                // never drops below 8 px.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    startSize = textView.getTextSize();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    float grow = (event.getRawX() - lastX + event.getRawY() - lastY) / 2;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(8, startSize + grow));
                }
                // Returning true keeps the whole gesture on the icon, so the body does not also
                // drag.
                return true;
            }
        });
        listener.onAddViewListener(this);
    }

    /**
     * Until this is called the icons show no image and the text has no border; the size is in
     * pixels, not sp.
     */
    public void intializeview(int resizeIcon, int closeIcon, int border, int textSizePx) {
        resizeView.setImageResource(resizeIcon);
        closeView.setImageResource(closeIcon);
        textView.setBackgroundResource(border);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    /** Drags the view by its margins, and reports the new layout params when the drag ends. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so taps are reported even though the drag code
        // below also runs.
        gestures.onTouchEvent(event);
        LayoutParams params = (LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view's own coordinates move with it
                // during the drag. Each move adds the change since the previous event.
                params.leftMargin += Math.round(event.getRawX() - lastX);
                params.topMargin += Math.round(event.getRawY() - lastY);
                setLayoutParams(params);
                dragged = true;
                break;
            case MotionEvent.ACTION_UP:
                // Only a drag is reported when the finger lifts; a tap with no move leaves the
                // params unreported.
                if (dragged) {
                    listener.onLayoutParamsTvModified(params);
                }
                break;
        }
        // Recorded after every action, DOWN included, so the first MOVE is measured from the touch
        // point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    public void SetTextString(String text) {
        textView.setText(text);
    }

    /** Shows fallback in place of an empty text. */
    public void SetTextString(String text, String fallback) {
        // A null text throws NullPointerException.
        textView.setText(text.isEmpty() ? fallback : text);
    }

    public String getTextString() {
        return textView.getText().toString();
    }

    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void SetTextFontStyle(Typeface typeface) {
        setTypeface(typeface);
    }

    public void SetTextColor(int color) {
        textView.setTextColor(color);
    }

    public void HideBorderView() {
        // INVISIBLE icons keep their place in the layout but are neither drawn nor touched, so a
        // touch there falls to the body.
        textView.setBackground(null);
        closeView.setVisibility(INVISIBLE);
        resizeView.setVisibility(INVISIBLE);
    }

    public void ShowBorderView(int border) {
        textView.setBackgroundResource(border);
        closeView.setVisibility(VISIBLE);
        resizeView.setVisibility(VISIBLE);
    }

    public void setLayoutParmasExistView(LayoutParams params) {
        setLayoutParams(params);
    }

    /**
     * Restores a saved placement, such as one kept in IEditImageInfo.TextInfo; the rotation is in
     * degrees about the view's pivot.
     */
    public void setLayoutParmasExistView(LayoutParams params, float rotation) {
        setLayoutParams(params);
        setRotation(rotation);
    }
}
