/*
 * A PopupWindow that covers the soft keyboard's space at the bottom of rootView. Its constructor
 * inflates the panel, publishes the colour strip and the emoji grid through Util's static fields,
 * and fills the font list from the fonts asset folder. After setSizeForSoftKeyboard, every global
 * layout of rootView measures the keyboard again, resizes the popup to match and reports opening
 * and closing to the OnSoftKeyboardOpenCloseListener. showAtBottomPending waits until the
 * keyboard's height is known. Each listener must be set before the event it serves, or a
 * NullPointerException follows.
 */
package com.example.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evletro.nameoncakephotoeditor.R;

import java.io.IOException;

/**
 * The text bar's panel, shown where the soft keyboard sits: a keyboard key and a backspace key,
 * the colour strip (Util.color_img), the fonts of the fonts asset folder and the emoji grid
 * (Util.gridview). It watches rootView to learn when the keyboard opens and closes.
 */
public class EmojiconsPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    private final View rootView;
    private final Activity activity;
    private final View keyboardKey;
    private boolean keyBoardOpen, pendingOpen;
    private OnSoftKeyboardOpenCloseListener keyboardListener;
    private OnEmojiconBackspaceClickedListener backspaceListener;
    private EmojiconGridView.OnFontClickedListener fontListener;

    public EmojiconsPopup(View rootView, Context context, Activity activity) {
        super(context);
        this.rootView = rootView;
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.emojicons, null);
        setContentView(view);
        // The width fills the screen; the height is set only in onGlobalLayout, from the measured
        // keyboard.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Each new popup overwrites these static fields, so Util points at the newest panel.
        Util.color_img = view.findViewById(R.id.color_img);
        Util.gridview = view.findViewById(R.id.emoji_grid);
        keyboardKey = view.findViewById(R.id.emojis_keyboard);
        view.findViewById(R.id.emojis_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backspaceListener.onEmojiconBackspaceClicked(v);
            }
        });
        String[] fonts;
        try {
            fonts = context.getAssets().list("fonts");
        } catch (IOException e) {
            fonts = new String[0];
        }
        final String[] fontNames = fonts;
        ListView fontList = view.findViewById(R.id.font_list);
        fontList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fontNames));
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Passes the bare file name, relative to the fonts asset folder.
                fontListener.onFontClicked(fontNames[position]);
            }
        });
    }

    /** Starts watching rootView's layout for the soft keyboard. */
    public void setSizeForSoftKeyboard() {
        // showAtBottomPending depends on this, because only onGlobalLayout ever shows a pending
        // popup.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** The keyboard is open when the window's visible frame ends well above the screen's bottom. */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Keyboard height is the decor view's height minus the bottom of the visible frame: a 2000
        // px decor view whose frame ends at 1200 gives 800 px. A gap of 100 px or less counts as
        // closed, so a small inset is not taken for a keyboard.
        int keyBoardHeight = activity.getWindow().getDecorView().getHeight() - visible.bottom;
        if (keyBoardHeight > 100) {
            setHeight(keyBoardHeight);
            // The listener hears only transitions: opening is reported once, though the height is
            // updated on every layout while the keyboard stays open.
            if (!keyBoardOpen) {
                keyboardListener.onKeyboardOpen(keyBoardHeight);
            }
            keyBoardOpen = true;
            // A show that was asked for while the keyboard was closed happens here, after the
            // height has been set.
            if (pendingOpen) {
                showAtBottom();
                pendingOpen = false;
            }
        } else {
            // Closing is likewise reported once, on the change from open.
            if (keyBoardOpen) {
                keyboardListener.onKeyboardClose();
            }
            keyBoardOpen = false;
        }
    }

    public boolean isKeyBoardOpen() {
        return keyBoardOpen;
    }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /** Shows now when the keyboard is open, otherwise as soon as it opens. */
    public void showAtBottomPending() {
        if (isKeyBoardOpen()) {
            showAtBottom();
        } else {
            // If the keyboard never opens, or setSizeForSoftKeyboard was never called, the popup
            // never shows.
            pendingOpen = true;
        }
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        keyboardListener = listener;
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        // Goes through Util.gridview, so it reaches the grid of the most recently made popup.
        Util.gridview.setOnEmojiconClickedListener(listener);
    }

    public void setOnFontClickedListener(EmojiconGridView.OnFontClickedListener listener) {
        fontListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        backspaceListener = listener;
    }

    /** The listener of the keyboard key. */
    public void setonclick(View.OnClickListener listener) {
        keyboardKey.setOnClickListener(listener);
    }
}
