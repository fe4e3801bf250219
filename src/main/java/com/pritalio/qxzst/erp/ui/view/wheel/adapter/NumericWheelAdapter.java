/*
 * Supplies the text for a wheel of consecutive integers from minValue to maxValue, optionally
 * formatted, along with a text size in sp.
 */
package com.pritalio.qxzst.erp.ui.view.wheel.adapter;

import android.content.Context;

/**
 * 数字滚轮的数据：min..max，可按format格式化（如"%02d"）
 */
public class NumericWheelAdapter {

    public static final int DEFAULT_TEXT_SIZE = 16;

    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    private int textSize = DEFAULT_TEXT_SIZE;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends are included: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    public CharSequence getItemText(int index) {
        // Indexes outside 0..count-1 yield null.
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index;
        // With format "%02d", index 4 from minValue 1 gives "05"; without a format it gives the
        // plain "5".
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    /**
     * In sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public Context getContext() {
        return context;
    }
}
