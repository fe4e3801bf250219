package com.pritalio.qxzst.erp.common.config;

/**
 * SharedPreferences的键.
 */
public class SPKey {
    /**
     * 教程是否已关闭.
     */
    public static final String APK_COURSE_Close = "APK_COURSE_Close";
}
