/*
 * A full-size overlay holding one bitmap and a Matrix that maps it onto the view. Drawing, hit
 * tests and handle positions all go through that matrix, so dragging, scaling and rotating are
 * only matrix updates. setBitmap resets the placement, and the bitmap is centred as soon as the
 * view has a non-zero size. A DOWN starts DRAG on the bitmap or RESIZE on the bottom-right handle,
 * and that mode holds through the moves until any other action. The OperationListener is called
 * with no null check, so it must be set before a touch reaches the bitmap or a handle.
 */
package com.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.evletro.nameoncakephotoeditor.R;

/**
 * A sticker over the canvas. It fills its parent and draws its bitmap through a matrix, centred
 * at first. In edit mode it adds a border, a delete handle at the bitmap's top left corner and a
 * resize handle at its bottom right, which scales and rotates it about its centre. A touch that
 * meets neither the bitmap nor a shown handle is left to the views below.
 */
public class StickerViews extends View {
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViews stickerView);

        void onTop(StickerViews stickerView);
    }

    /**
     * A DOWN chooses the mode, and any action other than DOWN or MOVE clears it.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;
    private final Matrix matrix = new Matrix();
    /**
     * Decoded once per view; their sizes set both where they are drawn and their hit boxes.
     */
    private final Bitmap deleteHandle, resizeHandle;
    private final Paint borderPaint = new Paint();
    private Bitmap bitmap;
    private OperationListener listener;
    /**
     * placed records that centring is done, so later size changes don't move the sticker back to
     * the centre.
     */
    private boolean inEdit, placed;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerViews(Context context) {
        super(context);
        deleteHandle = BitmapFactory.decodeResource(getResources(), R.drawable.close);
        resizeHandle = BitmapFactory.decodeResource(getResources(), R.drawable.resize);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // Clearing placed makes a new bitmap centre itself again, unlike setcolor, which keeps the
        // current matrix.
        place();
    }

    /** Swaps in a new bitmap, such as a tinted copy, keeping the placement. */
    public void setcolor(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** Opacity from 0 (clear) to 1 (opaque). */
    public void setALPHA(float alpha) {
        // Fades the whole view, border and handles included.
        setAlpha(alpha);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        place();
    }

    /** Centres the bitmap once the view has a size. */
    private void place() {
        if (!placed && bitmap != null && getWidth() > 0) {
            // A 200x100 bitmap in a 1080x1600 view is translated by (440, 750), which puts it in
            // the centre.
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
        invalidate();
    }

    /** The bitmap's corners on the view: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        // Corners are mapped from bitmap space through the matrix, so after rotation they are the
        // true corners on screen, not a bounding box.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            // Joins each corner to the next; % 8 wraps from bottom left back to top left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            // Each handle is drawn centred on its mapped corner, top left for delete and bottom
            // right for resize.
            canvas.drawBitmap(deleteHandle, c[0] - deleteHandle.getWidth() / 2f, c[1] - deleteHandle.getHeight() / 2f, null);
            canvas.drawBitmap(resizeHandle, c[4] - resizeHandle.getWidth() / 2f, c[5] - resizeHandle.getHeight() / 2f, null);
        }
    }

    private static boolean onHandle(Bitmap handle, float hx, float hy, float x, float y) {
        // An axis-aligned box the size of the handle bitmap, centred on the corner; the sticker's
        // rotation does not tilt it.
        return Math.abs(x - hx) <= handle.getWidth() / 2f && Math.abs(y - hy) <= handle.getHeight() / 2f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse puts it in bitmap space, where a plain
        // rectangle test works at any scale or rotation.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap, every touch is passed to the views below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle wins over the resize handle and the bitmap; the tap is
                // consumed and no mode is set.
                if (inEdit && onHandle(deleteHandle, c[0], c[1], x, y)) {
                    listener.onDeleteClick();
                    return true;
                }
                // Handles count only in edit mode; outside it, only the bitmap itself is hit.
                if (inEdit && onHandle(resizeHandle, c[4], c[5], x, y)) {
                    mode = RESIZE;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    // Raises this sticker above its siblings, then calls onTop and onEdit in that
                    // order.
                    bringToFront();
                    listener.onTop(this);
                    listener.onEdit(this);
                } else {
                    // Returning false on DOWN means no further events of this gesture arrive here,
                    // so the views below can take it.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // The midpoint of the top-left and bottom-right mapped corners is the bitmap's
                    // centre at any rotation.
                    float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
                    // Scale is the ratio of distances from the centre, and rotation is the change
                    // in angle. With the centre at (0,0), a move from (100,0) to (0,200) doubles
                    // the size and turns the sticker 90 degrees.
                    double from = Math.hypot(lastX - cx, lastY - cy), to = Math.hypot(x - cx, y - cy);
                    // Skips a point lying exactly on the centre, where the ratio and the angle are
                    // undefined.
                    if (from > 0 && to > 0) {
                        matrix.postScale((float) (to / from), (float) (to / from), cx, cy);
                        matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
                    }
                }
                invalidate();
                break;
            default:
                // UP, CANCEL and any other action end the gesture.
                mode = NONE;
        }
        // Stored after every handled event, so each MOVE is measured from the one before.
        lastX = x;
        lastY = y;
        return true;
    }
}
