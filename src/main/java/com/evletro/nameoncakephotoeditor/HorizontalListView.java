/*
 * Adds no behaviour to Gallery; it only provides the constructor that layout inflation calls with
 * XML attributes.
 */
package com.evletro.nameoncakephotoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal, scrolling row of adapter items; the framework's Gallery already is one.
 */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
