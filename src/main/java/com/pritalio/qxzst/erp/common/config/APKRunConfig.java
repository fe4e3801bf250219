package com.pritalio.qxzst.erp.common.config;

/**
 * 安装包的运行配置.
 */
public class APKRunConfig {
    /**
     * 版本：3 本版，4 乔维，5 中德信，6 云车，7 天元，8 车友，9 五菱.
     */
    public static int APK_MODE = 3;
    /**
     * 运行方式：1 测试（默认账号、选择服务器地址），2 自动登录，其它为正式.
     */
    public static int RUN_MODE = 0;
    /**
     * 与AndroidManifest的versionCode/versionName一致.
     */
    public static int versionCode = 1;
    public static String versionName = "1.0";
    /**
     * 本次运行是否已检查过更新.
     */
    public static boolean isCheckUpdate = false;
}
