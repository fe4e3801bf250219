/*
 * Three distinct int constants, 1 through 3, used as identifying keys.
 */
package com.pritalio.qxzst.erp.util.callback;

/**
 * 全局标识key
 */
public class CallbackKey {

    public static final int ON_SCAN = 0x01;//扫码
    public static final int ON_LOGIN_DATA = 0x02;//登录请求网络

    public static final int ON_REMIND_TODAY = 0x03;//今日提醒网络请求
}
