/*
 * Converts text character by character with one shared pinyin4j format set to upper case and no
 * tones. A character with several readings takes the first; a character without a reading, such as
 * a Latin letter or a digit, is kept and upper-cased. firstLetter builds on toPinyin, so both trim
 * and treat null alike.
 */
package com.belderen.teacher.utils.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names, for sorting and indexing students: toPinyin spells a name in upper-case pinyin
 * without tones, firstLetter gives its index letter ("#" when it does not start with a letter).
 * The conversion is pinyin4j's.
 */
public final class PinyinHelper {

    /**
     * Configured once in the static block below, before any call can use it, and shared by all
     * calls.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private PinyinHelper() {
    }

    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Trimmed first, so a leading space does not make firstLetter return "#".
        for (char c : text.trim().toCharArray()) {
            String[] spellings = null;
            try {
                spellings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                spellings = null;
            }
            // pinyin4j gives null for a character it has no reading for; e.g. "张a" becomes
            // "ZHANGA".
            if (spellings != null && spellings.length > 0) {
                builder.append(spellings[0]);
            } else {
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }

    public static String firstLetter(String text) {
        String pinyin = toPinyin(text);
        // Only A to Z count: an empty result or one starting with a digit or a symbol is indexed
        // under "#".
        if (pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
            return "#";
        }
        return pinyin.substring(0, 1);
    }
}
