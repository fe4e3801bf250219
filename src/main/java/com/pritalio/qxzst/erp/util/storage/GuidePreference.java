/*
 * Keeps guide flags in their own private SharedPreferences file, so clearAppPreference wipes only
 * them. Writes use apply, which updates memory at once and saves to disk in the background.
 * isShowGuideDialog combines a flag from this file with the login type read through SPUtil, which
 * clearing this file does not touch.
 */
package com.pritalio.qxzst.erp.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalio.qxzst.erp.app.XDYApplication;

/**
 * 新手指引的记录，单独存放，可整体清空（键见GuidePreferenceKey）.
 */
public class GuidePreference {

    private static final String FILE_NAME = "erp_guide_preference";

    private static SharedPreferences getPreferences() {
        return XDYApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setAppFlag(String key, boolean flag) {
        getPreferences().edit().putBoolean(key, flag).apply();
    }

    /**
     * 没有记录时为false.
     */
    public static boolean getAppFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void setCustomAppProfile(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void clearAppPreference() {
        getPreferences().edit().clear().apply();
    }

    /**
     * 是否为快速体验登录（LOGIN_TYPE 2）.
     */
    public static boolean isTasteLogin() {
        return SPUtil.readSPInt("LOGIN_TYPE") == 2;
    }

    /**
     * 已体验的次数，没有记录时为0.
     */
    public static int getTasteTimes() {
        try {
            // The count is stored as a string and trimmed before parsing; text that is not an
            // integer counts as 0, e.g. " 3 " gives 3 and "abc" gives 0.
            return Integer.parseInt(getPreferences().getString(GuidePreferenceKey.TasteTimes, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 体验登录且选择了新手指引时显示各页的指引.
     */
    public static boolean isShowGuideDialog() {
        return isTasteLogin() && getAppFlag(GuidePreferenceKey.isTaste);
    }
}
