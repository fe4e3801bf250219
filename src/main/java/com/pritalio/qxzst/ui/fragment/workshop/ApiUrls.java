package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/**
 * Addresses the workshop screens ask, taken from the app's HttpServerConfig paths doing the same
 * job. The constants are read once, from the server address set when this class is first used;
 * an instance (RepairingMainFragment's apiUrls) reads the address set when it is made.
 */
class ApiUrls extends HttpServerConfig {

    private static final HttpServerConfig CONFIG = new HttpServerConfig();
    /** Takes the posted items for the login employee (body: orderUuid, spOrderItemIds). */
    static final String CLAIM_REPAIR_ITEMS = CONFIG.workShop_take;
    /** Items not yet taken; "uuid=" follows. */
    static final String UNREPAIR_ITEMS = CONFIG.workShop_car_no_repair_item;
    static final String VOICE_FILE_ROOT = CONFIG.load_voice;

    /** The order in repair with its items; "uuid=" follows. */
    String orderDetailUrl = workShop_car_repairing_item;
    /** Pauses the items. */
    String itemStatusUrl = workShop_pause;
    String startWorkUrl = workShop_start;
    String finishUrl = workShop_finish;
    /** The login employee leaves the items ("不帮了"). */
    String operateUrl = workShop_exit;
    String employeeListUrl = ERP_URL_DEF + "sp/emps/all";
    String voiceUrl = load_voice;
    String picUrl = load_img;
}
