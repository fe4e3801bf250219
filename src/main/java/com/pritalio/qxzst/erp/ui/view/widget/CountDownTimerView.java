/*
 * Text view showing a time as hours:minutes:seconds that changes by one second each second,
 * downwards by default or upwards after setAdd(true). start() posts tick on a main-thread handler,
 * and each tick updates time, redraws through show() and posts itself again. stop(), also called
 * on detaching from the window, ends the chain.
 */
package com.pritalio.qxzst.erp.ui.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 倒计时文字：每秒刷新一次，显示"时:分:秒"。setAdd(true)时改为正计时（已超时多久）
 */
public class CountDownTimerView extends AppCompatTextView {

    private static final long SECOND = 1000;

    private long time;
    private boolean add;
    private boolean running;
    /**
     * Bound to the main looper, so tick and setText run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that runs after stop().
            if (!running) return;
            if (add) {
                time += SECOND;
            } else {
                // Clamped so a countdown never shows a negative time.
                time = Math.max(0, time - SECOND);
            }
            show();
            // A countdown stops at zero; counting up goes on until stop().
            if (add || time > 0) {
                handler.postDelayed(this, SECOND);
            } else {
                running = false;
            }
        }
    };

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param add true counts up, false counts down
     */
    public void setAdd(boolean add) {
        this.add = add;
    }

    /**
     * @param millis the time shown at start, in ms
     */
    public void setTime(long millis) {
        this.time = millis;
        show();
    }

    public void start() {
        // Removing any pending tick first keeps repeated start() calls from running two chains;
        // the first change comes one second later.
        stop();
        running = true;
        handler.postDelayed(tick, SECOND);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void show() {
        long seconds = time / SECOND;
        // Example: 3725000 ms is 3725 s, shown as 01:02:05; hours are not wrapped, so 100 hours
        // shows 100.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
