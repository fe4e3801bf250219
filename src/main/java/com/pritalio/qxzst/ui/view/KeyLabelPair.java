package com.pritalio.qxzst.ui.view;

/**
 * A key code with the label shown on that key of ErpTextView's keyboard.
 */
public class KeyLabelPair {
    private final int code;
    private final String label;

    public KeyLabelPair(ErpTextView owner, int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
