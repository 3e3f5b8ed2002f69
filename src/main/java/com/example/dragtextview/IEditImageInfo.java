/*
 * Plain data for restoring text overlays. Each TextInfo holds what DragTextView can set: the text,
 * colour, font name, FrameLayout params and rotation in degrees.
 */
package com.example.dragtextview;

import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Saved text overlays: for each, its text, colour, font and placement.
 */
public class IEditImageInfo {
    public ArrayList<TextInfo> textarr;

    public static class TextInfo {
        public String usertext;
        public int usercolor;
        public String userfont;
        public FrameLayout.LayoutParams params;
        public float paramsRotation;
    }
}
