/*
 * Shared constants: delays in milliseconds, cache keys, menu text, and order and inquiry status
 * codes. Most are final, but isAlertDialog is a mutable static flag shared by every caller.
 */
package com.pritalio.qxzst.erp.common.config;

/**
 * 全局常量.
 */
public class Constans {
    /**
     * 下拉刷新/加载的延时（毫秒）.
     */
    public static final long DelayMillis = 500;
    /**
     * 输入停止后发起搜索的延时（毫秒）.
     */
    public static final long Delay_SEARCH_Millis = 800;
    /**
     * 没有车架号时使用的17位车架号.
     */
    public static final String ERROR_VIN = "00000000000000000";
    /**
     * 缓存/传值的键.
     */
    public static final String DETECT_REPORT_ID = "DETECT_REPORT_ID";
    public static final String DETECT_PROGRAM_ID = "DETECT_PROGRAM_ID";
    public static final String CURRENT_MILEAGE = "CURRENT_MILEAGE";
    public static final String PROJECT_WHERE_TYPE = "PROJECT_WHERE_TYPE";
    /**
     * 首页菜单“更多”的名称.
     */
    public static final String WORK_ADD = "更多";
    /**
     * 救援工单标识.
     */
    public static final int isRescue = 1;
    /**
     * 登录过期弹窗是否正在显示：0 否，1 是.
     */
    public static int isAlertDialog = 0;
    /**
     * 询价单状态：询价中、已确认.
     */
    public static final int INQUIRY_ING = 0;
    public static final int INQUIRY_CONFIRM = 1;
    /**
     * 洗车项目的父项目编号与项目编号.
     */
    public static final Integer XICHE_PARENT_NO = 6;
    /**
     * These are boxed Integer constants. 601 lies outside the range Integer caches, so comparing
     * with == against another Integer 601 can be false; compare them with equals.
     */
    public static final Integer XICHE_NO = 601;
}
