/*
 * Turns one Unicode code point into its string, which is two chars when the point lies above
 * 0xFFFF.
 */
package com.example.satishemojilib;

/**
 * One emoji of the picker.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(int codePoint) {
        emoji = new String(Character.toChars(codePoint));
    }

    public String getEmoji() {
        return emoji;
    }
}
