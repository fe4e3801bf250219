package com.pritalio.qxzst.ui.fragment.business;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/**
 * Addresses the purchase order screen asks, taken from the app's HttpServerConfig paths doing the
 * same job; read once, from the server address set when this class is first used.
 */
final class ApiUrls {

    private static final HttpServerConfig CONFIG = new HttpServerConfig();
    /** Receipt addresses; "default/addr" or "rechoose/addr" (answer: the address with its freight) follows. */
    static final String addressUrl = CONFIG.BUSINESS_RECEIPT_ADDRESS;
    /** Shop cart; "/gene/purchase" (post the cart as a purchase) follows. */
    static final String cartUrl = CONFIG.BUSINESS;

    private ApiUrls() {
    }
}
