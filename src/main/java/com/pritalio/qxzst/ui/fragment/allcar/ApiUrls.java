package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/**
 * Addresses the order history screens ask, taken from the app's HttpServerConfig paths doing the
 * same job; read once, from the server address set when this class is first used.
 */
final class ApiUrls {

    private static final HttpServerConfig CONFIG = new HttpServerConfig();
    /** Employees of a station; "?station=" follows. */
    static final String STATION_URL = CONFIG.ERP_URL_DEF + "sp/emps/all";
    /** Page of past orders (body: SpHyOrderParam). */
    static final String ORDER_HISTORY_URL = CONFIG.historicalrecords;

    private ApiUrls() {
    }
}
