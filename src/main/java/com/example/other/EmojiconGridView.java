/*
 * A GridView that fills itself. From a fixed table of code points it builds one Emojicon per entry
 * and shows each emoji as a text cell. A tap maps the cell's position back to the Emojicon at that
 * index and passes it to the listener set with setOnEmojiconClickedListener. A tap before any
 * listener is set throws NullPointerException.
 */
package com.example.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.example.satishemojilib.Emojicon;

/**
 * The emoji grid of the text bar's popup; a tap hands the emoji to OnEmojiconClickedListener.
 */
public class EmojiconGridView extends GridView {
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    /**
     * Declared here, but called from EmojiconsPopup's font list.
     */
    public interface OnFontClickedListener {
        /** The file name of a font under the fonts asset folder. */
        void onFontClicked(String s);
    }

    /**
     * Entries above 0xFFFF need two chars each; Emojicon converts every entry to its string.
     */
    private static final int[] CODE_POINTS = {0x1F600, 0x1F602, 0x1F60D, 0x1F618, 0x1F60A, 0x1F609, 0x1F973,
            0x1F382, 0x1F370, 0x1F381, 0x1F388, 0x1F389, 0x2764, 0x1F496, 0x2B50, 0x1F31F};
    /**
     * Index i holds the Emojicon for CODE_POINTS[i], and i is also the adapter position, so click
     * positions index this array directly.
     */
    private final Emojicon[] emojicons = new Emojicon[CODE_POINTS.length];
    private OnEmojiconClickedListener listener;

    public EmojiconGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] texts = new String[CODE_POINTS.length];
        for (int i = 0; i < CODE_POINTS.length; i++) {
            emojicons[i] = new Emojicon(CODE_POINTS[i]);
            texts[i] = emojicons[i].getEmoji();
        }
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, texts));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onEmojiconClicked(emojicons[position]);
            }
        });
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        this.listener = listener;
    }
}
