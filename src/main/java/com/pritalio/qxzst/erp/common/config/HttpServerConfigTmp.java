package com.pritalio.qxzst.erp.common.config;

/**
 * 服务器地址(可切换)
 * The host comes from the system property erp.server.url (default a loopback address), so the app
 * never calls a fixed server. HttpServerConfig copies these values when it is constructed.
 */
public class HttpServerConfigTmp {

    public static final String SERVER_URL_PROPERTY = "erp.server.url";

    //正式地址
    public static String ERP_URL_IP_NORMAL = withSlash(System.getProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:18080/"));
    public static String ERP_URL_PNAME_NORMAL = "qxzst-sp-apis/";
    public static String ERP_URL_MOBILE_NORMAL = "qxzst-sp-apis/mobile/";
    public static String ERP_URL_DEF_NORMAL = "qxzst-sp-apis/mobile/def/";

    //快速体验地址
    public static String ERP_URL_IP_FAST_TASTE = ERP_URL_IP_NORMAL;
    public static String ERP_URL_PNAME_FAST_TASTE = ERP_URL_PNAME_NORMAL;
    public static String ERP_URL_MOBILE_FAST_TASTE = ERP_URL_MOBILE_NORMAL;
    public static String ERP_URL_DEF_FAST_TASTE = ERP_URL_DEF_NORMAL;

    //当前使用的地址
    public static String ERP_URL_IP = ERP_URL_IP_NORMAL;
    public static String ERP_URL_PNAME = ERP_URL_PNAME_NORMAL;
    public static String ERP_URL_MOBILE = ERP_URL_MOBILE_NORMAL;
    public static String ERP_URL_DEF = ERP_URL_DEF_NORMAL;

    //专家图片地址
    public static String QXGS_MAIN = ERP_URL_IP_NORMAL;

    /**
     * 是否已选定服务器地址: a server given by the setting counts as chosen, so the login screen
     * does not offer the login_path list.
     */
    public static boolean hasSetedIP = System.getProperty(SERVER_URL_PROPERTY) != null;

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
