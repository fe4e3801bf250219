/*
 * Maps each legacy request name to a path taken from the inherited HttpServerConfig fields, so one
 * server path can sit behind several names; the storeroom group, for example, points five names at
 * STOCK_MATERIAL_DETAIL. Every field is an instance field, filled when an ApiEndpoints is
 * constructed. Java runs the HttpServerConfig constructor first, so the inherited paths are
 * already set when these initializers read them. Each field keeps the string it was given, so a
 * later change to the inherited fields does not reach an instance already built; a switched server
 * needs a new instance.
 */
package com.pritalio.qxzst.common.constant;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;

/**
 * The request URLs under the names the older screens read through BaseFragment.requestKeys. Each
 * one is the app's HttpServerConfig path doing the same job.
 */
public class ApiEndpoints extends HttpServerConfig {
    // images and voice
    public String containerId = load_img;
    public String imageBaseUrl = load_img;
    public String imageUploadUrl = load_img;
    public String shopPicUrl = load_img;
    public String certUploadUrl = REC_UPLOAD_XSZ;
    public String voiceBaseUrl = load_voice;

    // registration
    public String mobileCodeUrl = getMobileCode;
    public String registerUrl = spregister;
    public String mobilePwdUrl = RESET_PWD_URL;
    public String empPwdUrl = MC_CHANGE_PWD_URL;

    // orders and history
    public String orderUrl = order;
    public String settlementUrl = order_balance;
    public String carOrdersUrl = historicalrecords;
    /**
     * carOrdersUrl and orderHistoryUrl are the same list path, while historyOrderUrl is the detail
     * path for one past order.
     */
    public String orderHistoryUrl = historicalrecords;
    public String historyOrderUrl = historicalrecords_detail;
    public String historyItemsUrl = his_add_item;
    /**
     * Built from ERP_URL_DEF rather than a named HttpServerConfig path, so it follows whatever def
     * path the instance inherited.
     */
    public String stationEmployeesUrl = ERP_URL_DEF + "sp/emps/all";
    /**
     * Copies the field above, so it must stay declared after stationEmployeesUrl; reading that
     * field by simple name before its declaration will not compile.
     */
    public String employeeListUrl = stationEmployeesUrl;
    public String rescueUrl = CAR_RESCUE;

    // workshop
    public String leftTabOrdersUrl = workShop_car_no_repair;
    public String middleTabOrdersUrl = workShop_car_repairing;
    public String rightTabOrdersUrl = workShop_car_repaired;
    public String unrepairOrderUrl = workShop_car_no_repair_item;
    public String dispatchItemsUrl = workShop_car_allocating;
    public String checkOrderUrl = workShop_car_repaired_item;
    public String checkPassUrl = workShop_quality_test;
    public String detectRecordUrl = new_detect_records;
    public String saveDetectRecordUrl = detect_records;
    public String detectReportUrl = workShop_precheck;
    public String detectHistoryUrl = PRE_CHECK;

    // storeroom
    public String PART = STOCK_MATERIAL_DETAIL;
    public String PART_STOCK = STOCK_MATERIAL_DETAIL;
    public String partStockUrl = STOCK_MATERIAL_DETAIL;
    public String STOCK_BASE = STOCK_MATERIAL_DETAIL;
    public String stockupBaseUrl = STOCK_MATERIAL_DETAIL;
    public String ALERT_VALUE = MODIFY_ALERT_URL;
    public String warningSettingUrl = MODIFY_ALERT_URL;
    public String STOCK_ALERT_LIST = STOCK_ALERT_STOCK_URL;
    public String overStockListUrl = STOCK_OVER_STOCK_URL;
    public String stockScrapList = STOCK_SCRAP_STOCK_URL;
    public String priceSettingUrl = STOCK_SELLING_SET_URL;
    public String stockUrl = STOCK_HOUSE_LIST;
    public String stockListUrl = STOCK_HOUSE_MATERIAL;
    public String changeRecordUrl = CHANGE_RECORDS_URL;
    public String PART_CHANGE_RECORD = CHANGE_RECORDS_URL;
    public String supplierList = SUPPLIER_URL;
    /**
     * Bare storeroom prefix ending in a slash; callers append the resource name.
     */
    public String STOREROOM = ERP_URL_DEF + "sp/";
    public String SP_WAREHOUSE = STOCK_HOUSE_LIST;
    /**
     * A trailing slash is added so a check-order id can be appended directly.
     */
    public String SP_CHECK = STOCK_CHECK_ORDER + "/";
    public String WAREHOUSE_LIST = WAREHOUSES_URL;
    public String SHELF_LIST = DISMISS_SHELFS_URL;
    public String EMPLOYEE_LIST = STAFF_URL;
    public String ORDER_PART = STOCK_MATERIAL_URL;
    public String PART_INQUIRY_LIST = part_inquiry_bill;
    /**
     * Appends "/detail" to the inquiry path, while the list uses a separate path,
     * part_inquiry_bill.
     */
    public String PART_INQUIRY_DETAIL = part_inquiry + "/detail";
    public String purchaseUrl = PURCHAE_LIST_URL;
    public String purchaseOrderUrl = PURCHAE_LIST_URL;
    public String orderCancelUrl = PURCHAE_LIST_URL + "cancel";
    public String purchaseSubmitUrl = START_PURCHASE_URL;
    public String demandUrl = PURCHAE_LIST_WAIT_URL;
    public String partsUrl = ERP_URL_DEF + "sp/parts";
    public String warehousingUrl = STOCK_PART_PUT_URL;

    // manager: finance pages, business centre, performance
    public String businessCenterUrl = BUSINESS_CENTER_URL;
    public String enterCountPageUrl = jctc;
    public String businessIncomePageUrl = yysr;
    public String materialCostPageUrl = clcb;
    public String receivableSummaryPageUrl = yshz;
    public String payableSummaryPageUrl = yfhz;
    public String receivedSummaryPageUrl = sshz;
    public String paidSummaryPageUrl = sfhz;
    public String cashierDiscountPageUrl = syyh;
    public String advanceReceiptPageUrl = yskhz;
    public String nonOperatingIncomePageUrl = yywsr;
    public String nonOperatingExpensePageUrl = yywzc;
    public String perfDetailUrl = EMP_PERF;
    public String deptListUrl = ERP_URL_DEF + "sp/emps/depts";
    public String staffListUrl = STAFF_URL;
    public String businessTypeUrl = EMP_PERF + "/business_types";

    // notices
    public String noticeListUrl = ERP_URL_DEF + "notice";
    public String noticeReadUrl = MSG_read_Single;
}
