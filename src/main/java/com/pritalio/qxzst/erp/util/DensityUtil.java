/*
 * Converts dp to pixels using the application's display density, and reads the screen size in
 * pixels from a given context.
 */
package com.pritalio.qxzst.erp.util;

import android.content.Context;

import com.pritalio.qxzst.erp.app.XDYApplication;

/**
 * 屏幕尺寸与单位换算.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = XDYApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 28, not 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
