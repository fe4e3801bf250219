/*
 * A CountDownTimer bound to one button; nothing happens until the inherited start() is called, and
 * from then on the ticks and the finish callback set the button's state.
 */
package com.pritalio.qxzst.erp.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复.
 */
public class TimeCountUtils extends CountDownTimer {

    private final Button mButton;

    public TimeCountUtils(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取验证码");
    }
}
