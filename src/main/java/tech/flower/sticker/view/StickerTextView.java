/*
 * A TextView whose hideButtonAndBorder clears the entire background, so anything drawn there goes
 * with the border while the text stays.
 */
package tech.flower.sticker.view;

import android.content.Context;
import android.widget.TextView;

/**
 * A text overlay whose edit border is its background.
 */
public class StickerTextView extends TextView {
    public StickerTextView(Context context) {
        super(context);
    }

    public void hideButtonAndBorder() {
        setBackground(null);
    }
}
