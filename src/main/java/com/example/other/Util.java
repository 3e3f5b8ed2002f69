/*
 * Static references that each EmojiconsPopup constructor sets; they stay null until a popup is
 * made.
 */
package com.example.other;

import android.widget.ImageView;

/**
 * Parts of the latest EmojiconsPopup that the text bar shows, hides and listens to.
 */
public class Util {
    /** The colour strip, nko_colormap. */
    public static ImageView color_img;
    public static EmojiconGridView gridview;
}
