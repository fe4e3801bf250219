// Stand-in for the text helper of the rego printer library (com.util.text.IntegerArrayText):
// writes bitmap bytes as the hex digits a printer's graphics command takes.
package com.util.text;

import com.common.hex.HexUtil;

public final class IntegerArrayText {

    private IntegerArrayText() {
    }

    /** Each value's low byte as two upper-case hex digits; a null value counts as 0. */
    public static String toText(Integer[] values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = values[i] == null ? 0 : (byte) (int) values[i];
        }
        return HexUtil.bytesToHex(bytes, bytes.length);
    }
}
