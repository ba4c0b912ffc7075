/*
 * Walks the text one code point at a time and stops at the first one isSensitive matches, so true
 * means at least one such character is present. Null and empty text are never sensitive.
 */
package com.belderen.teacher.utils;

/**
 * Checks pasted or committed text for characters the tutoring content can't carry: emoji and
 * other symbols outside the basic plane (surrogate pairs), the emoji blocks inside it, and the
 * joiners and variation selectors that build emoji sequences. No word list ships with the app,
 * so these characters are what the check refuses.
 */
public class SensitiveWordChecker {

    /**
     * Inclusive range covering the Miscellaneous Symbols and Dingbats blocks, where many older
     * emoji sit.
     */
    private static final int MISC_SYMBOLS_START = 0x2600;
    private static final int DINGBATS_END = 0x27BF;
    private static final int ZERO_WIDTH_JOINER = 0x200D;
    private static final int VARIATION_SELECTOR_START = 0xFE00;
    private static final int VARIATION_SELECTOR_END = 0xFE0F;
    private static final int KEYCAP = 0x20E3;

    public static boolean containsSensitiveWord(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            if (isSensitive(codePoint)) {
                return true;
            }
            // Stepping by charCount keeps a surrogate pair together as one code point, so its low
            // half is never tested on its own.
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isSensitive(int codePoint) {
        // codePointAt returns an unpaired surrogate as its own value below 0x10000; the second
        // clause counts that lone half.
        return Character.isSupplementaryCodePoint(codePoint)
                || Character.isSurrogate((char) codePoint) && codePoint <= Character.MAX_VALUE
                || (codePoint >= MISC_SYMBOLS_START && codePoint <= DINGBATS_END)
                || (codePoint >= VARIATION_SELECTOR_START && codePoint <= VARIATION_SELECTOR_END)
                || codePoint == ZERO_WIDTH_JOINER
                || codePoint == KEYCAP;
    }
}
