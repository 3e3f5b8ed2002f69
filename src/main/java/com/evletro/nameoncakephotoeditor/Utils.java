/*
 * Static fields that outlive any one screen, so the editor and the pickers it starts can pass
 * values between activities without intents. Nothing here resets them. A value stays for the life
 * of the process, and a reader sees the last one written until something overwrites it.
 */
package com.evletro.nameoncakephotoeditor;

import android.graphics.Bitmap;

import java.util.ArrayList;

import tech.flower.sticker.view.StickerImageView;
import tech.flower.sticker.view.StickerTextView;

/**
 * State shared between the editor and the screens it starts: the pickers leave their pick here
 * before they return RESULT_OK.
 */
public class Utils {
    public static ArrayList<StickerImageView> Stricker_list = new ArrayList<StickerImageView>();
    public static ArrayList<StickerTextView> Stricker_text_list = new ArrayList<StickerTextView>();
    public static ArrayList<Integer> seekbar_progress = new ArrayList<Integer>();
    public static int positions, view_id, pos, colorPosition, fono, fontcolorcode;
    /** Cap sticker pick, "assets://cap sticker/<file>", or an image URL. */
    public static String SelectedTattooName;
    /** Text typed in the text bar; null until something is typed. */
    public static String typedText;
    /** Quote pick, "quotes/<file>". */
    public static String quotePath;
    /** Sticker pick, "sticker/<file>". */
    public static String stickerPath;
    public static String savedtxt, fontname;
    public static Bitmap bm;
    public static boolean textadded;
}
