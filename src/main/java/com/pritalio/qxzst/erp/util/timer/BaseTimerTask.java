/*
 * Adapts TimerTask to ITimerListener. Since onTimer runs off the main thread, a listener must post
 * any view work, and a null listener makes each run do nothing.
 */
package com.pritalio.qxzst.erp.util.timer;

import java.util.TimerTask;

/**
 * 定时任务：每次执行都转给监听者（在计时线程上）.
 */
public class BaseTimerTask extends TimerTask {

    private final ITimerListener mListener;

    public BaseTimerTask(ITimerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.onTimer();
        }
    }
}
