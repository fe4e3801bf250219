/*
 * Reads device and app details through the application singleton. Lookups that can fail fall back
 * to 0 or an empty string instead of throwing.
 */
package com.pritalio.qxzst.erp.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.pritalio.qxzst.erp.app.XDYApplication;

/**
 * 设备与应用信息.
 */
public class MobileUtil {

    private static XDYApplication app() {
        return XDYApplication.getInstance();
    }

    public static int getScreenWidth() {
        return app().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return app().getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity() {
        return app().getResources().getDisplayMetrics().density;
    }

    /**
     * 状态栏高度（像素），取不到时为0.
     */
    public static int getStateBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists, which gives a height of 0.
        int resId = app().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? app().getResources().getDimensionPixelSize(resId) : 0;
    }

    public static String getApplicationName() {
        ApplicationInfo info = app().getApplicationInfo();
        // String.valueOf turns the CharSequence label into a String.
        return String.valueOf(app().getPackageManager().getApplicationLabel(info));
    }

    /**
     * 手机型号.
     */
    public static String getMobileModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 系统版本号，如 "9".
     */
    public static String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 应用版本名.
     */
    public static String getMoblieVersion() {
        try {
            // Reads this app's own package info with no extra flags. getPackageInfo declares the
            // checked NameNotFoundException, which is answered with "" here and 0 in
            // getVersionCode.
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 应用版本号.
     */
    public static int getVersionCode() {
        try {
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 设备唯一识别码.
     */
    public static String getDeviceId() {
        // ANDROID_ID comes from the system settings; a null value becomes "", so callers never get
        // null.
        String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
