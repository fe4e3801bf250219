/*
 * Tracks the foreground activity through XDYApplication and holds a main-looper Handler for
 * posting work to the UI thread. getActivity and inflate only see a screen after withActivity has
 * been called for it. Until then, inflate falls back to the application context.
 */
package com.pritalio.qxzst.erp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.pritalio.qxzst.erp.app.XDYApplication;

/**
 * 当前界面与主线程.
 */
public class UIUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 记录当前显示的界面（即XDYApplication的activity）.
     */
    public static void withActivity(Activity activity) {
        XDYApplication.getInstance().setActivity(activity);
    }

    public static Activity getActivity() {
        return XDYApplication.getInstance().getActivity();
    }

    public static Context getApplicationContext() {
        return XDYApplication.getInstance();
    }

    public static View inflate(int layoutId) {
        // Inflating with the activity applies its theme; the null parent means the root's layout
        // params from the XML are not applied.
        Context context = getActivity() != null ? getActivity() : getApplicationContext();
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static boolean post(Runnable runnable) {
        return HANDLER.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * 已在主线程时直接执行.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // From other threads the runnable is only queued, and this returns before it has run.
            HANDLER.post(runnable);
        }
    }
}
