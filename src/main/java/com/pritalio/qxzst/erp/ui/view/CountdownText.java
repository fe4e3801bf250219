/*
 * Text view that reads its text as a target time in epoch milliseconds and shows the time left or
 * overdue, redrawing every second. Each setText cancels the pending tick and posts a new one that
 * calls setText with the stored value, so only one tick is queued at a time. Detaching cancels it,
 * and attaching starts it again from the stored value.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

/**
 * 倒计时段字控件
 * 需要的标签
 * xmlns:app="http://schemas.android.com/apk/res-auto"
 * app:isenter="true"//是否增加回车
 */

public class CountdownText extends AppCompatTextView {
    private String initTimeValue;
    private Handler handler = new Handler();
    boolean isEnter ;
    public CountdownText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountdownText);
        // Attribute index 0, default true; true puts a line break after the label, false a colon.
        isEnter = ta.getBoolean(0,true);
        ta.recycle();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initTimeValue != null) {
            setText(initTimeValue);
        }
    }

    @Override protected void onDetachedFromWindow() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    @Override public void setText(CharSequence text, TextView.BufferType type) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Empty text or the literal "null" clears the stored value, so a later attach does not
        // start counting again; any other text must be a decimal number for Long.parseLong.
        if(!TextUtils.isEmpty(text)&&!"null".equals(text)) {
            initTimeValue = text.toString();
            Long time = Long.parseLong(initTimeValue);
            Long del = time - System.currentTimeMillis();
            setTextColor(ResourceUtils.getColor(R.color.black));
            String s;
            if(isEnter) {
                s = "倒计\n";
                // Past the target, del is negative; its absolute value is shown in red, e.g. a
                // target 5000 ms ago shows 5000 ms as overdue.
                if (del < 0) {
                    s = "已逾\n";
                    del = Math.abs(del);
                    setTextColor(ResourceUtils.getColor(R.color.red));
                }
            }else{
                s = "倒计:";
                if (del < 0) {
                    s = "已逾:";
                    del = Math.abs(del);
                    setTextColor(ResourceUtils.getColor(R.color.red));
                }
            }

            super.setText(s+DateUtil.getDeltime(del), type);
            // setText can run from the superclass constructor before field initializers have run,
            // while handler is still null, so it is created here when needed.
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    CountdownText.this.setText(initTimeValue);
                }
            }, 1000);
        } else {
            initTimeValue = null;
            super.setText("", type);
        }
    }
}
