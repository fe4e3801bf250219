package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/** Request URLs of the picking screens: the app's HttpServerConfig paths for the same jobs. */
final class ApiUrls {

    private static final HttpServerConfig CONFIG = new HttpServerConfig();

    /** Work orders with parts to take out or return (pageIndex, pageSize, status 0 out / 1 return). */
    static final String UNCLAIMED_ORDERS = CONFIG.STOCK_MATERIAL_URL;
    /** Parts taken out as they come in (follow in, follow out). */
    static final String PART_PICKING = CONFIG.STOCK_IN_OUT_URL;
    /** Stock of a part: + partId + "/0". */
    static final String PART_STOCKS = CONFIG.STOCK_MATERIAL_DETAIL;
    /** Taking a work order part out of stock: + the part's id. */
    static final String PART_STOCK_OUT = CONFIG.MATERIAL_OUT_URL;
    static final String RESCUE = CONFIG.CAR_RESCUE;
    static final String EMPLOYEE_LIST = CONFIG.STAFF_URL;

    private ApiUrls() {
    }
}
