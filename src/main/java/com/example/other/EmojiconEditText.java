/*
 * Adds nothing to EditText but the constructor that XML inflation uses.
 */
package com.example.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text bar's field; emoji are drawn by the system font.
 */
public class EmojiconEditText extends EditText {
    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
