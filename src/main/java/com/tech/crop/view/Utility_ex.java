/*
 * Plain static fields shared by the whole process: each starts null and keeps whatever a screen
 * last stored until it is overwritten.
 */
package com.tech.crop.view;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Images handed between screens: the editor's snapshot for saving, and the gallery pick.
 */
public class Utility_ex {
    public static Bitmap bitmap;
    public static String pth;
    public static Uri image;
}
