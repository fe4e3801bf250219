package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/**
 * Server paths of the reception screens, relative to the server's def path (HttpClient adds it);
 * the file paths are whole addresses.
 */
final class ApiUrls {

    private static final HttpServerConfig SERVER = new HttpServerConfig();

    /** + order uuid: the order with its items (GET), the order saved (PUT). */
    static final String ORDER_URL = "sp/orders/";
    static final String orderUrl = ORDER_URL;
    static final String ORDER_DETAIL = ORDER_URL;
    static final String ak = ORDER_URL;
    static final String al = ORDER_URL;
    static final String ORDER_SETTLE_URL = "sp/orders/settle/";
    /** + order uuid: prices checked. */
    static final String SUBMIT_ORDER_URL = "sp/orders/pricing/";
    static final String orderUpdateUrl = SUBMIT_ORDER_URL;
    /** + order uuid: the checked prices sent to the owner. */
    static final String orderCommitUrl = "sp/orders/send/priceOrder/";
    /** + order uuid: the car handed over. */
    static final String SUBMIT_TRADE_URL = "receive/takeCar/";
    /** Receiving cancelled. */
    static final String ay = "receive/";
    /** + order uuid: the car's order. */
    static final String CAR_ORDER = "spcars/carorder/";
    static final String ORDER_ITEM_URL = "sp/order_item/";
    static final String ADD_ORDER_ITEMS = "sp/order_item";
    static final String ADD_HISTORY_ITEMS = "sp/order_item/history";
    /** + order uuid + "/" + interval: all service items; rapid ones. */
    static final String ai = "sp/service_item/all/";
    static final String az = ai;
    static final String ORDER_SERVICE_ITEMS = "sp/service_item/rapid/";
    static final String CREATE_SERVICE_ITEM = "sp/service_item";
    static final String aq = CREATE_SERVICE_ITEM;
    static final String ITEM_INTERVAL_PRICE = "sp/service_item/set_price";
    static final String ap = ITEM_INTERVAL_PRICE;
    static final String MEAL_LIST = "sp/meals";
    /** + owner id: the owner's packages and coupons. */
    static final String OWNER_MEALS_URL = "sp/owner_meals/";
    static final String ownerCouponsUrl = OWNER_MEALS_URL;
    static final String aC = "sp/custsource/enable";
    static final String INSURANCE_URL = "sp/order_insurance";
    static final String PAY_WAYS_URL = "sporderpayment/newway";
    /** Query already started: more parameters follow with "&". */
    static final String SHOP_PART_LIST = "sp/shop_parts/page?stockStatus=0";
    static final String PART_PRICE = "sp/shop_parts/set/sellingprice";
    static final String PART_PRICE_UPDATE = PART_PRICE;
    static final String ORDER_PARTS = "sp/order_item_parts/";
    static final String ORDER_ITEM_PARTS_ADD = "sp/order_item_parts/add";
    static final String PART_INQUIRY = "sp/part_inquiry";
    static final String HISTORY_ORDERS = "historicalrecords/sphyorder";
    static final String HISTORY_ORDER_DETAIL = "historicalrecords/sphyorder/";
    /** Files: voice notes and pictures. */
    static final String VOICE_BASE = SERVER.load_voice;
    static final String FILE_URL = VOICE_BASE;
    static final String fileBaseUrl = VOICE_BASE;
    static final String ag = VOICE_BASE;
    static final String IMAGE_BASE = SERVER.load_img;

    /** The cashier's paths, read through a screen's apiUrls. */
    final String orderBalanceUrl = "receive/balance/";
    final String payWaysUrl = PAY_WAYS_URL;
    final String cancelAdvanceUrl = "receive/advance/";
    final String couponsUrl = "sp/coupons";
    final String saveBalanceUrl = "receive/collectMoney";
}
