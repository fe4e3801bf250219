/*
 * Turns each character of a string into an uppercase initial for alphabetic sorting. ASCII
 * characters are kept; other characters are encoded as GB2312, and their two-byte code is looked
 * up in ascending range boundaries. Callers share the one instance returned by getInstance().
 */
package com.pritalio.qxzst.erp.util;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（用于按字母排序）：GB2312一级汉字按拼音排列，取其所在区段的字母.
 */
public class CharacterParser {

    /**
     * GB2312一级汉字中各首字母的起始编码，末项为一级汉字的结束.
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * Holds one letter per range in STARTS, which must keep exactly one more entry than this array
     * because the lookup reads STARTS[i + 1].
     */
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private static final CharacterParser INSTANCE = new CharacterParser();
    private final Charset gb2312 = Charset.forName("GB2312");

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 每个汉字换成拼音首字母（大写），其它字符不变；null时为"".
     */
    public String getSelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c < 0x80 ? c : firstLetter(c));
        }
        return sb.toString();
    }

    private char firstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(gb2312);
        if (bytes.length != 2) {
            return c;
        }
        // Bytes 0xB0 and 0xC5 combine to 0xB0C5, which lies in [STARTS[1], STARTS[2]) and gives
        // 'B'. Codes below the first boundary or at or above the last match no range and come back
        // unchanged.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
