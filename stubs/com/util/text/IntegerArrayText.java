// Stand-in for the text helper of the rego printer library (com.util.text.IntegerArrayText):
// writes bitmap bytes as the hex digits a printer's graphics command takes.
package com.util.text;

public final class IntegerArrayText {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private IntegerArrayText() {
    }

    /** Each value's low byte as two upper-case hex digits; a null value counts as 0. */
    public static String toText(Integer[] values) {
        StringBuilder sb = new StringBuilder(values.length * 2);
        for (Integer v : values) {
            int b = v == null ? 0 : v & 0xFF;
            sb.append(DIGITS[b >> 4]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }
}
