/*
 * An ImageView whose hideButtonAndBorder clears the whole background, while setTransparency passes
 * its value to setImageAlpha, which dims only the image and not the background.
 */
package tech.flower.sticker.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image overlay whose edit border is its background; opacity runs 0..255.
 */
public class StickerImageView extends ImageView {
    public StickerImageView(Context context) {
        super(context);
    }

    public void hideButtonAndBorder() {
        setBackground(null);
    }

    public void setTransparency(int alpha) {
        setImageAlpha(alpha);
    }
}
