/*
 * Static toast helpers that all go through show. show drops null or empty text and builds the
 * toast on the main thread via UIUtils, so callers may be on any thread.
 */
package com.pritalio.qxzst.erp.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.pritalio.qxzst.erp.app.XDYApplication;

/**
 * 提示信息.
 */
public class ToastUtil {

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT, -1);
    }

    /**
     * gravity如Gravity.CENTER.
     */
    public static void showShort(CharSequence msg, int gravity) {
        show(msg, Toast.LENGTH_SHORT, gravity);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG, -1);
    }

    private static void show(final CharSequence msg, final int duration, final int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(XDYApplication.getInstance(), msg, duration);
                // -1 marks that no gravity was given and keeps the default placement; the zero
                // offsets put the toast exactly at the given gravity.
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        });
    }
}
