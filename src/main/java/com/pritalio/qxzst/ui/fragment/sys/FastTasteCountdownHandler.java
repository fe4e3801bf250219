package com.pritalio.qxzst.ui.fragment.sys;

import android.os.Handler;
import android.os.Message;

/**
 * Counts the code button down a second at a time from the seconds in obj ("120秒"); at 0 the button
 * reads "获取验证码" and can be tapped again.
 */
class FastTasteCountdownHandler extends Handler {

    private final FastTasteCheckFragment fragment;

    FastTasteCountdownHandler(FastTasteCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        int seconds = msg.obj instanceof Integer ? (Integer) msg.obj : 0;
        if (fragment.getCodeView == null) {
            return;
        }
        if (seconds > 0) {
            fragment.getCodeView.setText(seconds + "秒");
            Message next = Message.obtain();
            next.obj = seconds - 1;
            sendMessageDelayed(next, 1000);
        } else {
            fragment.getCodeView.setText("获取验证码");
            fragment.getCodeView.setClickable(true);
        }
    }
}
