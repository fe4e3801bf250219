/*
 * Static shortcuts that resolve resource ids through the application instance, so results follow
 * the application's configuration rather than an activity theme. Colors and drawables go through
 * ContextCompat.
 */
package com.pritalio.qxzst.erp.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.pritalio.qxzst.erp.app.XDYApplication;

/**
 * 读取应用资源.
 */
public class ResourceUtils {

    private static Resources getResources() {
        return XDYApplication.getInstance().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(XDYApplication.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(XDYApplication.getInstance(), resId);
    }

    public static String[] getArray(int resId) {
        return getResources().getStringArray(resId);
    }

    /**
     * 尺寸（像素，取整）.
     */
    public static int getPixelSize(int resId) {
        // getDimensionPixelSize rounds and turns any nonzero size below one pixel into 1, so 0.4px
        // gives 1 here but 0.4 from getDemiens.
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * 尺寸（像素）.
     */
    public static float getDemiens(int resId) {
        return getResources().getDimension(resId);
    }
}
