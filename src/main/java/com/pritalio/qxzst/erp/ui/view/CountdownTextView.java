/*
 * Same per-second countdown as CountdownText, always with a colon label. When the target is still
 * ahead it restores the view's original text colors instead of forcing black. The stored text and
 * one queued Runnable drive the ticks; detaching cancels them, and attaching starts again from the
 * stored text.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

/**
 * 倒计时文本控件
 */

public class CountdownTextView extends AppCompatTextView {
    private String initTimeValue;
    /**
     * Captured the first time the target is overdue, before switching to red, and put back on
     * later ticks that are not overdue.
     */
    private ColorStateList defaultTextColors;
    private Handler countdownhandler = new Handler();
    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initTimeValue != null) {
            setText(initTimeValue);
        }
    }

    @Override protected void onDetachedFromWindow() {
        destoryCache();
        super.onDetachedFromWindow();
    }

    @Override public void setText(CharSequence text, TextView.BufferType type) {
        if (countdownhandler != null) {
            countdownhandler.removeCallbacksAndMessages(null);
        }
        if(!TextUtils.isEmpty(text)&&!"null".equals(text)) {
            initTimeValue = text.toString();
            if (initTimeValue != null) {
                // The text must be an epoch-millisecond number; del is the time left, made
                // positive when overdue.
                Long time = Long.parseLong(initTimeValue);
                Long del = time - System.currentTimeMillis();
                String s = "倒计：";
                if (del < 0) {
                    s = "已逾：";
                    del = Math.abs(del);
                    if (defaultTextColors == null) {
                        defaultTextColors = getTextColors();
                    }
                    setTextColor(ResourceUtils.getColor(R.color.t3_red_font));
                } else if (defaultTextColors != null) {
                    setTextColor(defaultTextColors);
                }
                super.setText(s + DateUtil.getDeltime(del), type);
                // This is null while setText runs from the superclass constructor, because field
                // initializers have not run yet.
                if (countdownhandler == null) {
                    countdownhandler = new Handler();
                }
                countdownhandler.postDelayed(new Runnable() {
                    @Override public void run() {
                        CountdownTextView.this.setText(initTimeValue);
                    }
                }, 1000);
            }
        } else {
            initTimeValue = null;
            super.setText("", type);
        }
    }
    /**
     * Cancels the queued tick; the text stays as last drawn until setText is called again.
     */
    public void destoryCache(){
        countdownhandler.removeCallbacksAndMessages(null);
    }
}
