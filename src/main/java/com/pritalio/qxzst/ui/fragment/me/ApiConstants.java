package com.pritalio.qxzst.ui.fragment.me;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/**
 * Addresses of the settings pages (version check, download code, user guide), taken from the app's
 * server configuration when first used.
 */
public class ApiConstants {

    private static final HttpServerConfig config = new HttpServerConfig();

    public static final String APP_VERSION_URL = config.APP_VERSION;
    /** The image of the app's download QR code. */
    public static final String DOWNLOAD_APP_QRCODE = config.ERP_DOWN_LOAD;
    public static final String helpItemsUrl = config.help_item;
    public static final String helpItemDetailUrl = config.help_item_detail;
    /** Prefix of a help page's picture path. */
    public static final String picBaseUrl = config.load_img;
}
