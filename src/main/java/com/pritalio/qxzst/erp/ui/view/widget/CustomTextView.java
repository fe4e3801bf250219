/*
 * Text view for list timers that adds nothing to AppCompatTextView beyond its two standard
 * constructors.
 */
package com.pritalio.qxzst.erp.ui.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 列表中的计时文字（延保申请的等待时长）
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
