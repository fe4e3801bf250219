package com.pritalio.qxzst.common.constant;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/**
 * Server addresses of the old screens, one section per screen group. The constants are read once,
 * from the server address set when this class is first used; an instance (a screen's apiUrls)
 * reads the address set when it is made, its HttpServerConfig paths included.
 */
public class ApiUrls extends HttpServerConfig {

    private static final HttpServerConfig CONFIG = new HttpServerConfig();

    // Reception screens (ui.fragment.rec): paths relative to the server's def path (HttpClient adds
    // it); the file paths are whole addresses.

    /** + order uuid: the order with its items (GET), the order saved (PUT). */
    public static final String ORDER_URL = "sp/orders/";
    public static final String orderUrl = ORDER_URL;
    public static final String ORDER_DETAIL = ORDER_URL;
    public static final String ORDER_SETTLE_URL = "sp/orders/settle/";
    /** + order uuid: prices checked. */
    public static final String SUBMIT_ORDER_URL = "sp/orders/pricing/";
    public static final String orderUpdateUrl = SUBMIT_ORDER_URL;
    /** + order uuid: the checked prices sent to the owner. */
    public static final String orderCommitUrl = "sp/orders/send/priceOrder/";
    /** + order uuid: the car handed over. */
    public static final String SUBMIT_TRADE_URL = "receive/takeCar/";
    /** Receiving cancelled. */
    public static final String CANCEL_RECEIVE_URL = "receive/";
    /** + order uuid: the car's order. */
    public static final String CAR_ORDER = "spcars/carorder/";
    public static final String ORDER_ITEM_URL = "sp/order_item/";
    public static final String ADD_ORDER_ITEMS = "sp/order_item";
    public static final String ADD_HISTORY_ITEMS = "sp/order_item/history";
    /** + order uuid + "/" + interval: all service items; rapid ones. */
    public static final String ALL_SERVICE_ITEMS = "sp/service_item/all/";
    public static final String ORDER_SERVICE_ITEMS = "sp/service_item/rapid/";
    public static final String CREATE_SERVICE_ITEM = "sp/service_item";
    public static final String ITEM_INTERVAL_PRICE = "sp/service_item/set_price";
    public static final String MEAL_LIST = "sp/meals";
    /** + owner id: the owner's packages and coupons. */
    public static final String OWNER_MEALS_URL = "sp/owner_meals/";
    public static final String ownerCouponsUrl = OWNER_MEALS_URL;
    public static final String CUST_SOURCES = "sp/custsource/enable";
    public static final String INSURANCE_URL = "sp/order_insurance";
    public static final String PAY_WAYS_URL = "sporderpayment/newway";
    /** Query already started: more parameters follow with "&". */
    public static final String SHOP_PART_LIST = "sp/shop_parts/page?stockStatus=0";
    public static final String PART_PRICE = "sp/shop_parts/set/sellingprice";
    public static final String PART_PRICE_UPDATE = PART_PRICE;
    public static final String ORDER_PARTS = "sp/order_item_parts/";
    public static final String ORDER_ITEM_PARTS_ADD = "sp/order_item_parts/add";
    public static final String PART_INQUIRY = "sp/part_inquiry";
    public static final String HISTORY_ORDERS = "historicalrecords/sphyorder";
    public static final String HISTORY_ORDER_DETAIL = "historicalrecords/sphyorder/";
    /** Files: voice notes and pictures. */
    public static final String VOICE_BASE = CONFIG.load_voice;
    public static final String FILE_URL = VOICE_BASE;
    public static final String fileBaseUrl = VOICE_BASE;
    public static final String IMAGE_BASE = CONFIG.load_img;

    /** The cashier's paths, read through a screen's apiUrls. */
    public final String orderBalanceUrl = "receive/balance/";
    public final String payWaysUrl = PAY_WAYS_URL;
    public final String cancelAdvanceUrl = "receive/advance/";
    public final String couponsUrl = "sp/coupons";
    public final String saveBalanceUrl = "receive/collectMoney";

    // Car steward screens (ui.fragment.rec.carsteward): paths relative to the server's def path.

    /** Clients: + "bind/owners", "unbind/owners" or "steward" (one client's car and service items). */
    public static final String CAR_STEWARD_OWNER_URL = "car_steward/find/";

    /** The service advisers with their client counts. */
    public static final String CAR_STEWARD_EMP_URL = "car_steward/find/emps";

    /** + empId: that adviser's bound clients. */
    public static final String CAR_STEWARD_EMP_OWNER_URL = "car_steward/find/bind/owners/";

    /** A client's steward service item (POST days, PUT + "/notice" reminds the owner). */
    public static final String CAR_STEWARD_ITEM_URL = "sp_owner_car_steward";

    // Order history screens (ui.fragment.allcar).

    /** Employees of a station; "?station=" follows. */
    public static final String STATION_URL = CONFIG.ERP_URL_DEF + "sp/emps/all";
    /** Page of past orders (body: SpHyOrderParam). */
    public static final String ORDER_HISTORY_URL = CONFIG.historicalrecords;

    // Purchase order screen (ui.fragment.business).

    /**
     * Receipt addresses; "default/addr" or "rechoose/addr" (answer: the address with its freight)
     * follows.
     */
    public static final String addressUrl = CONFIG.BUSINESS_RECEIPT_ADDRESS;
    /** Shop cart; "/gene/purchase" (post the cart as a purchase) follows. */
    public static final String cartUrl = CONFIG.BUSINESS;

    // Workshop screens (ui.fragment.workshop).

    /** Takes the posted items for the login employee (body: orderUuid, spOrderItemIds). */
    public static final String CLAIM_REPAIR_ITEMS = CONFIG.workShop_take;
    /** Items not yet taken; "uuid=" follows. */
    public static final String UNREPAIR_ITEMS = CONFIG.workShop_car_no_repair_item;
    public static final String VOICE_FILE_ROOT = CONFIG.load_voice;

    /** The order in repair with its items; "uuid=" follows. */
    public String orderDetailUrl = workShop_car_repairing_item;
    /** Pauses the items. */
    public String itemStatusUrl = workShop_pause;
    public String startWorkUrl = workShop_start;
    public String finishUrl = workShop_finish;
    /** The login employee leaves the items ("不帮了"). */
    public String operateUrl = workShop_exit;
    public String employeeListUrl = ERP_URL_DEF + "sp/emps/all";
    public String voiceUrl = load_voice;
    public String picUrl = load_img;

    // Picking screens (ui.fragment.storeroom.picking).

    /** Work orders with parts to take out or return (pageIndex, pageSize, status 0 out / 1 return). */
    public static final String UNCLAIMED_ORDERS = CONFIG.STOCK_MATERIAL_URL;
    /** Parts taken out as they come in (follow in, follow out). */
    public static final String PART_PICKING = CONFIG.STOCK_IN_OUT_URL;
    /** Stock of a part: + partId + "/0". */
    public static final String PART_STOCKS = CONFIG.STOCK_MATERIAL_DETAIL;
    /** Taking a work order part out of stock: + the part's id. */
    public static final String PART_STOCK_OUT = CONFIG.MATERIAL_OUT_URL;
    public static final String RESCUE = CONFIG.CAR_RESCUE;
    public static final String EMPLOYEE_LIST = CONFIG.STAFF_URL;
}
