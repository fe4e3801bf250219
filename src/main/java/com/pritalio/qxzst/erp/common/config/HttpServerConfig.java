/*
 * Holds the addresses the app uses, as string fields built once per instance by joining a base
 * prefix to a fixed path. The prefixes form a chain: ERP_URL_IP is copied from
 * HttpServerConfigTmp, and ERP_URL_PNAME, ERP_URL_MOBILE and ERP_URL_DEF each append a
 * HttpServerConfigTmp part to it. Nearly every other field appends a path to one of these four; a
 * few are absolute strings. Instance initializers run top to bottom during construction, so each
 * prefix must be declared above its users. No field is ever recomputed, so reassigning a prefix on
 * an existing instance leaves the strings built from it as they were.
 */
package com.pritalio.qxzst.erp.common.config;

/**
 * 网络相关的参数
 */

public class HttpServerConfig {

    /**
     * The four static constants belong to the class rather than to an instance. They can be read
     * without constructing one, and they do not depend on HttpServerConfigTmp or on any prefix
     * field.
     */
    public static final String ERP_UNICODE = "Unicode";
    /**
     * The charset name is written in lowercase. Java looks up charset names case-insensitively, so
     * Charset.forName or String.getBytes would accept it as written.
     */
    public static final String ERP_ENCODE = "utf-8";
    /**
     * This is static final with a literal initializer, which makes it a compile-time constant.
     * Other classes that read it inline the value 30, so they must be recompiled for a change to
     * reach them.
     */
    public static final int page_size = 30;
    /**
     * This is also a compile-time constant. Being negative, it differs from every zero or positive
     * int.
     */
    public static final int ERROR = -1;
    /**
     * This value is copied from HttpServerConfigTmp when the instance is built and is the root of
     * every derived address. The fields below concatenate onto it without adding a separator, so
     * any slash must already be in the stored values.
     */
    public String ERP_URL_IP = HttpServerConfigTmp.ERP_URL_IP;
    /**
     * Worked example: if ERP_URL_IP were "A/" and HttpServerConfigTmp.ERP_URL_PNAME were "B/",
     * this would be "A/B/", and load_img below would become "A/B/mobile/image/". It is computed
     * once; assigning ERP_URL_IP afterwards does not change it.
     */
    public String ERP_URL_PNAME = ERP_URL_IP + HttpServerConfigTmp.ERP_URL_PNAME;
    /**
     * This is the prefix for the login, password reset, error upload, voice, download and QR code
     * fields. It concatenates onto ERP_URL_IP, so it must stay below that field.
     */
    public String ERP_URL_MOBILE = ERP_URL_IP + HttpServerConfigTmp.ERP_URL_MOBILE;
    /**
     * Most fields in the class build on this prefix. An initializer may not use, by simple name,
     * an instance field declared further down, so moving this line below any of its users would
     * stop the class compiling.
     */
    public String ERP_URL_DEF = ERP_URL_IP + HttpServerConfigTmp.ERP_URL_DEF;

    //图片与视频
    public String load_cert = ERP_URL_PNAME + "mobile/cert/";
    /**
     * This ends with a slash, so a file name appended by the caller lands inside this path.
     */
    public String load_img = ERP_URL_PNAME + "mobile/image/";                    //图片访问路径
    public String load_video = ERP_URL_PNAME + "mobile/video/";                  //视频访问路径
    /**
     * This equals load_img followed by "car/icon", with no trailing slash. A caller appending a
     * name needs to add the slash first.
     */
    public String load_car_icon = ERP_URL_PNAME + "mobile/image/car/icon";       //车型标志
    /**
     * Like load_car_icon, this sits under the image path with no trailing slash.
     */
    public String load_preview_icon = ERP_URL_PNAME + "mobile/image/detectprogram/icon";       //预检方案图标
    public String load_insurance_icon = ERP_URL_PNAME + "mobile/image/insurance/icon";       //保险公司图标

    //根据车牌匹配车型
    public String BRAND_MATCH = ERP_URL_PNAME + "mobile/util/match_brand";       //匹配品牌
    /**
     * This shares the mobile/util/ segment with BRAND_MATCH. Both build on ERP_URL_PNAME rather
     * than ERP_URL_DEF, so they follow changes to the PNAME part.
     */
    public String SERIAL_MATCH = ERP_URL_PNAME + "mobile/util/match_serial";       //匹配车系

    /**
     * This uses a pc/ segment instead of mobile/, still on ERP_URL_PNAME, and ends with a slash
     * for an appended name.
     */
    public String load_img_report = ERP_URL_PNAME + "pc/image/";                 //PDF图片访问路径

    //登陆
    public String LOGIN_F_STEP = ERP_URL_MOBILE + "auth/";
    /**
     * This extends LOGIN_F_STEP's path with bind/. Both are built on ERP_URL_MOBILE, not
     * ERP_URL_DEF.
     */
    public String LOGIN_BIND = ERP_URL_MOBILE + "auth/bind/";

    //APK ERROR
    public String APK_ERROR = ERP_URL_MOBILE + "file/append";

    //获取品牌
    public String CAR_BRAND = ERP_URL_DEF + "receive/getbrands/";
    //车辆搜索
    public String searchCar = ERP_URL_DEF + "receive/carModels";
    //车型
    public String CAR_MODE = ERP_URL_DEF + "receive/getmodels/";

    //车系
    public String CAR_SERIAL = ERP_URL_DEF + "receive/getserials/";

    //车型定义
    public String CAR_MODEL_DEFINE = ERP_URL_DEF + "sp/car_model";

    //库房（获取门店的仓库列表）
    public String STOCK_HOUSE_LIST = ERP_URL_DEF + "sp/warehouses";

    //库房管理（配件列表统计数据）
    public String STOCK_HOUSE_MATERIAL_STATIS = ERP_URL_DEF + "sp/shop_parts/page/stat?stockStatus=0";

    //库房管理（配件列表）
    public String STOCK_HOUSE_MATERIAL = ERP_URL_DEF + "sp/shop_parts/page";

    //配件详情
    public String STOCK_MATERIAL_DETAIL = ERP_URL_DEF + "sp/shop_parts/";

    //库存（库存预警）
    public String STOCK_ALERT_STOCK_URL = ERP_URL_DEF + "sp/shop_parts/stock/low";

    //库存（超出库存）
    public String STOCK_OVER_STOCK_URL = ERP_URL_DEF + "sp/shop_parts/stock/over";

    //库存（报废库存）
    public String STOCK_SCRAP_STOCK_URL = ERP_URL_DEF + "sp/shop_parts/stock/scrap";

    //修改预警值
    public String MODIFY_ALERT_URL = ERP_URL_DEF + "sp/shop_parts/edit/subinfo";

    //设置销售价
    public String STOCK_SELLING_SET_URL = ERP_URL_DEF + "sp/shop_parts/set/sellingprice";
    //设置销售价_find
    public String STOCK_SELLING_SET_SEARCH_URL = ERP_URL_DEF + "sp/shop/parts/price/";

    //库存（进出库）
    public String CHANGE_RECORDS_URL = ERP_URL_DEF + "sp/part/change_records";

    //获取配件的出入库记录
    public String MATERIAL_IN_OUT_STOCK_URL = ERP_URL_DEF + "sp/part/change_records/";

    //配件出库
    public String STOCK_MATERIAL_URL = ERP_URL_DEF + "sp/order_item_parts";

    //配件出入库跟踪
    public String STOCK_IN_OUT_URL = ERP_URL_DEF + "sp/followInOutController";

    //配件出库
    public String MATERIAL_OUT_URL = ERP_URL_DEF + "sp/order_item_parts/out/";

    //配件领料(出库单，出库领料)
    public String MATERIAL_OUT_ORDER_URL = ERP_URL_DEF + "sp/out_order";

    //配件退库
    public String MATERIAL_RETURN_URL = ERP_URL_DEF + "sp/order_item_parts/return/";
    //配件退库，按照供应商退还为单位
    public String MATERIAL_RETURN_NEW_URL = ERP_URL_DEF + "sp/supplierreturn/return";
    //配件退库的原因
    public String MATERIAL_RETURN_PARTS_URL = ERP_URL_DEF + "sp/order_item_parts/return/reasons";

    //商家库存 配件报废
    public String SCRAP_MATERIAL_URL = ERP_URL_DEF + "sp/shop_parts/scrap";

    //配件报废，支持相同的配件多项
    public String SCRAP_MATERIAL_NEW_URL = ERP_URL_DEF + "sp/order_item_parts/scrap/parts";
    //获取仓库列表
    public String WAREHOUSES_URL = ERP_URL_DEF + "sp/warehouses";

    //下派货架
    public String DISMISS_SHELFS_URL = ERP_URL_DEF + "sp/shelfs";

    //获取员工列表
    public String STAFF_URL = ERP_URL_DEF + "sp/emps/all/emps";
    /**
     * The query string is already part of the value. Appending more parameters needs "&", not "?".
     */
    public String STAFF_URL_RESCURE = ERP_URL_DEF + "sp/emps/all?station=3";
    //查询所有供应商
    public String SUPPLIER_URL = ERP_URL_DEF + "sp/suppliers/find";

    //配件入库位置
    public String STOCK_PART = ERP_URL_DEF + "sp/spwarehousing/partposition/";

    //配件上架
    public String STOCK_PART_PUT_URL = ERP_URL_DEF + "sp/spwarehousing";
    /**
     * The trailing slash lets the caller finish the path; for example, appending "42" gives a
     * value ending in "sp/spwarehousingDetail/warehousing/42".
     */
    public String STOCK_PART_PUT_Detail_URL = ERP_URL_DEF + "sp/spwarehousingDetail/warehousing/";

    //经营中心
    public String BUSINESS_CENTER_URL = ERP_URL_DEF + "sp/spbusinesscenter";
    //经营中心->汇总
    public String BUSINESS_SUMMARY_URL = ERP_URL_DEF + "sp/financialSta/summary";
    //经营中心->1货币资金
    public String BUSINESS_MONETARY_FUND_URL = ERP_URL_DEF + "sp/financialSta/payment/sta";
    /**
     * This has the same sp/financialSta/payment/ stem as BUSINESS_MONETARY_FUND_URL, with detls
     * instead of sta as the last segment.
     */
    public String BUSINESS_MONETARY_FUND_DETLS_URL = ERP_URL_DEF + "sp/financialSta/payment/detls";
    //经营中心->1货币资金：打折比例
    public String BUSINESS_MONETARY_FUND_DISCOUNT_URL = ERP_URL_DEF + "sp/financialSta/order/discount";

    //经营中心->2预收款
    public String BUSINESS_ADVANCE_URL = ERP_URL_DEF + "sp/financialSta/debit/sta";
    /**
     * The middle segment is advance here but debit in BUSINESS_ADVANCE_URL, so neither value can
     * be derived from the other.
     */
    public String BUSINESS_ADVANCE_DETLS_URL = ERP_URL_DEF + "sp/financialSta/advance/detls";
    /**
     * This sits under the same sp/financialSta/ stem but ends in charge/records, sharing no tail
     * with the two advance fields above.
     */
    public String BUSINESS_ADVANCE_CARD_URL = ERP_URL_DEF + "sp/financialSta/charge/records";

    //经营中心->3应收基本信息
    public String BUSINESS_ACCRUED_URL = ERP_URL_DEF + "sp/financialSta/arap/sta";
    //应收
    public String BUSINESS_ACCRUED_COLLECTION_URL = ERP_URL_DEF + "sp/financialSta/receivable/detls";
    //应付
    public String BUSINESS_ACCRUED_PAYMENT_URL = ERP_URL_DEF + "sp/financialSta/payable/detls";
    //经营中心->4营业收入
    public String BUSINESS_OPERATION_INCOME_URL = ERP_URL_DEF + "sp/financialSta/revenue/order/sta";
    /**
     * This is not a suffix of BUSINESS_OPERATION_INCOME_URL: that one ends revenue/order/sta,
     * while this one ends revenue/detls.
     */
    public String BUSINESS_OPERATION_INCOME_DETLS_URL = ERP_URL_DEF + "sp/financialSta/revenue/detls";
    //经营中心->4营业收入：按技师收入汇总
    public String BUSINESS_WORK_SHOP_URL = ERP_URL_DEF + "sp/financialSta/order/sta";
    /**
     * This is a sibling of BUSINESS_WORK_SHOP_URL under sp/financialSta/order/, with cancel as the
     * last segment.
     */
    public String BUSINESS_WORK_SHOP_CANCEL_URL = ERP_URL_DEF + "sp/financialSta/order/cancel";
    /**
     * This lives under the same order/ stem as the two lines above, ending in rework.
     */
    public String BUSINESS_WORK_SHOP_RETURN_URL = ERP_URL_DEF + "sp/financialSta/order/rework";


    //经营中心->5成本
    public String BUSINESS_STOCK_URL = ERP_URL_DEF + "sp/financialSta/stock/balance";

    //经营中心->6收入(客户管理部门)
    public String BUSINESS_CUSTOMER_URL = ERP_URL_DEF + "sp/financialSta/cust/inc/sta";


    //库存盘点
    public String STOCK_CHECK = ERP_URL_DEF + "sp/check_stock/";

    //库存盘点
    public String STOCK_CHECK_ORDER = ERP_URL_DEF + "sp/inventory";    //盘点备注提交

    //采购管理
    public String PURCHAE_LIST_URL = ERP_URL_DEF + "sp/purchases/";

    //待采购管理
    public String PURCHAE_LIST_WAIT_URL = ERP_URL_DEF + "sp/demand_parts/";

    //新建采购单
    public String START_PURCHASE_URL = ERP_URL_DEF + "sp/purchases";

    //业务界面
    public String APPOINTMENT_MANAGER_URL = ERP_URL_DEF + "sp/owner_appoints/";
    /**
     * This builds on ERP_URL_DEF under receive/, while APPOINTMENT_MANAGER_URL above uses an sp/
     * path.
     */
    public String apponit_rec = ERP_URL_DEF + "receive/yyJc";

    //预约确认页请求车辆车主信息
    public String VERIFY_URL = ERP_URL_DEF + "sp/owners/audit/apply/status/";
    //确认到店
    public String VERIFY_FINISH_URL = ERP_URL_DEF + "sp/owners/audit/apply/succ";
    //确认取消预约
    public String VERIFY_FAIL_URL = ERP_URL_DEF + "sp/owners/audit/apply/fail";


    //根据车牌号获取维修项目信息
    public String CAR_RESCUE = ERP_URL_DEF + "sp/orders/";

    /**
     * This equals STOCK_MATERIAL_URL followed by a slash. The two are computed separately, so
     * editing one does not change the other.
     */
    public String CAR_RESCUE_PARTS = ERP_URL_DEF + "sp/order_item_parts/";

    //商品采购列表
    public String BUSINESS = ERP_URL_DEF + "spShopCart";


    //取消订单
    public String BUSINESS_CANCEL_ORDER = ERP_URL_DEF + "spShopCart/ebuss/order/cancel";
    //购物车搜索车辆地址
    public String BUSINESS_SEARCH = ERP_URL_DEF + "spShopCart/qpm/car/";
    //购物车条件查询收货地址
    public String BUSINESS_RECEIPT_ADDRESS = ERP_URL_DEF + "spShopCart/receipt/";


    //  查询本店分配车辆的车型
    public String GETCAR_BYNO = ERP_URL_DEF + "receive/getcarbyplateno";


    //获取车牌号
    public String PHATE_SERCH = ERP_URL_DEF + "receive/matching/";
    //根据vin码获取车型
    public String MODEL_BY_VIN = ERP_URL_DEF + "receive/model_by_vin/";

    //接车
    public String REC_CAR = ERP_URL_DEF + "receive/commitreceive";


    //上传行驶证
    public String REC_UPLOAD_XSZ = ERP_URL_DEF + "mobile/cert";

    /**
     * This builds on ERP_URL_MOBILE rather than ERP_URL_DEF and ends with a slash for an appended
     * name.
     */
    public String load_voice = ERP_URL_MOBILE + "voice/";

    //获取单个门店快捷项目
    public String service_item_quickly = ERP_URL_DEF + "sp/service_item/rapid/";

    //获取所有的项目
    public String service_item_all = ERP_URL_DEF + "sp/service_item/all/";

    //项目推荐
    public String PROJECT_RECOMMEND_ITEM = ERP_URL_DEF + "spremindsource/car/";

    //预约添加项目项目
    public String APPOINT_PROJECT = ERP_URL_DEF + "sp/service_item/appoint";

    //查询门店车辆信息
    public String factory_spcars = ERP_URL_DEF + "spcars/";

    //查询门店车辆信息
    public String get_rec_car = ERP_URL_DEF + "spcars/carorder/";

    /**
     * This holds the same string as CAR_RESCUE. Each is its own field, so changing one path leaves
     * the other unchanged.
     */
    public String order = ERP_URL_DEF + "sp/orders/";

    //套餐
    public String meals = ERP_URL_DEF + "sp/meals";

    //库房自检\安全清单
    public String SM_CHECK_STOCK_LIST_DATA_URL = ERP_URL_DEF + "sp/shop_parts/page?stockStatus=0";

    //救援车（配件出库）
    public String HELP_CAR_STOCK_LIST_DATA_URL = ERP_URL_DEF + "sp/order_item_parts/rescue/";

    //重新制定项目价格
    public String SET_ITEM_PRICE = ERP_URL_DEF + "sp/service_item/set_price";

    //添加项目
    public String ADD_ITEM = ERP_URL_DEF + "sp/service_item";


    //工单添加项目
    public String order_add_item = ERP_URL_DEF + "sp/order_item";

    //获取自定义的套餐/sp/owner_meals/{ownerId}
    public String ownermeals = ERP_URL_DEF + "sp/owner_meals/";

    //维修添加配件
    public String ORDER_USE_PART = ERP_URL_DEF + "sp/order_item_parts/add";

    //报价
    public String order_check_price = ERP_URL_DEF + "sp/orders/pricing/";

    //推送报价单给客户
    public String order_send_to_owner = ERP_URL_DEF + "sp/orders/send/priceOrder/";


    //获取配件类型
    public String part_type = ERP_URL_DEF + "part_type";

    //获取对照配件
    public String part_inquiry = ERP_URL_DEF + "sp/part_inquiry";

    //获取EPC图片列表
    public String EPC_IMG_CODE = ERP_URL_DEF + "mingjue/checkPartsList";


    //取消接车
    public String cancle_car = ERP_URL_DEF + "receive/";


    //获取订金
    public String GET_ADVANCE = ERP_URL_DEF + "receive/advance/";

    //    获取洗车排队提示
    public String get_washing_queen = ERP_URL_DEF + "sp/owner_washing";

    //    跳过服务回到水吧
    public String skip_washing = ERP_URL_DEF + "sp/owner_washing/pass/";


    //    获取线索类型
    public String custsource = ERP_URL_DEF + "sp/custsource/enable";

    //    获取同事列表
    public String common_all_emp = ERP_URL_DEF + "sp/emps/depts/emps";

    //    洗美接车
    public String create_wash_car_order = ERP_URL_DEF + "sp/owner_washing/receive";

//    派单清单列表
    public String part_inquiry_bill = ERP_URL_DEF + "sp/part_inquiry";
//    取消派单清单
    public String part_inquiry_bill_cancel = ERP_URL_DEF + "sp/part_inquiry/cancel/";

//    从清单创建订单
    public String part_inquiry_bill_confirm = ERP_URL_DEF + "sp/part_inquiry/confirm/";

//    保存派单
    public String save_inquiry = ERP_URL_DEF + "sp/part_inquiry/save/detail";

    //	结   算 根据车牌号查找车辆维修验伤单（车辆信息 + 当前维修中的维修项目）
    public String order_balance = ERP_URL_DEF + "receive/balance/";

//    获取支持的支付方式
    public String get_pay_way = ERP_URL_DEF + "sporderpayment/newway";

//    获取费用结构
    public String get_pay_info = ERP_URL_DEF + "sporderpayment/";

//    收款
    public String order_get_money = ERP_URL_DEF + "receive/collectMoney";

//    退款
    public String order_back_payment = ERP_URL_DEF + "sporderpayment/back/";
//    办理出门
    public String take_car = ERP_URL_DEF + "receive/takeCar/";

//施工看板未派工
    public String workShop_car_no_repair = ERP_URL_DEF + "transparent/no_repair/page?";

//施工看板维修中
    public String workShop_car_repairing = ERP_URL_DEF + "transparent/repairing/page?";

//施工看板已派工
    public String workShop_car_repaired = ERP_URL_DEF + "transparent/repaired/page?";

//施工看板未派工的项目
    public String workShop_car_no_repair_item = ERP_URL_DEF + "transparent/no_repair/items/page?";
//施工看板未派工的派工和转派
    public String workShop_car_allocating = ERP_URL_DEF + "sp/order_item/allocating/";

//施工看板维修中的项目
    public String workShop_car_repairing_item = ERP_URL_DEF + "transparent/repairing/items/page?";

//施工看板统计数据
    public String workShop_car_statistic_data = ERP_URL_DEF + "sp/statistic_data/getSummarizedNumByDeptType";

//施工看板已完工
    public String workShop_car_repaired_item = ERP_URL_DEF + "transparent/repaired/items/page?";

//接项目
    public String workShop_take = ERP_URL_DEF + "sp/order_item/take";

    //派工
    public String workShop_allocate = ERP_URL_DEF + "sp/order_item/allocate";

    //维修项开工
    public String workShop_start = ERP_URL_DEF + "sp/order_item/start";

    //维修项暂停
    public String workShop_pause = ERP_URL_DEF + "sp/order_item/pause";

    //维修项完工
    public String workShop_finish = ERP_URL_DEF + "sp/order_item/finish";

    //维修项质检
    public String workShop_quality_test = ERP_URL_DEF + "sp/order_item/quality_test";

    //维修项返工
    public String workShop_rework = ERP_URL_DEF + "sp/order_item/rework";
    //维修项加项
    public String workShop_join = ERP_URL_DEF + "sp/order_item/join";

    //维修项退项
    public String workShop_exit = ERP_URL_DEF + "sp/order_item/quit";

    //车辆预检单
    public String workShop_precheck = ERP_URL_DEF + "precheck/detect_result/";

    //历史预检记录
    public String detect_records = ERP_URL_DEF + "precheck/detect_records";

//    预检记录备注
    public String detect_record_remark = ERP_URL_DEF + "precheck/detect_records/uuid/";

//    历史记录
    public String historicalrecords = ERP_URL_DEF + "historicalrecords/sphyorder";

    //    删除取消单
    public String delete_order_cancel = ERP_URL_DEF + "sp/orders/del/cancel";


    //获取客户的历史记录
    public String CUSTOM_HOSTORY_RECORD = ERP_URL_DEF + "sp/historical_order";

    //    历史记录详情
    public String historicalrecords_detail = ERP_URL_DEF + "historicalrecords/detail/";

   //历史记录添加项目
    public String his_add_item = ERP_URL_DEF + "sp/order_item";

//    删除项目
    public String ORDER_DELETE_PROJECT = ERP_URL_DEF + "sp/order_item/rmreasons";

    //    劵
    public String get_coupons = ERP_URL_DEF + "sp/coupons";

//    劵核销
    public String send_coupons = ERP_URL_DEF + "sp/coupons/send";

//    获取车主基本信息
    public String get_man_base = ERP_URL_DEF + "sp/owners/basic/";

//     团队车主信息
    public String COMPANY_OWNER = ERP_URL_DEF + "sp/owners/getCompanyOwner";
//    新增车主联系人
    public String COMPANY_OWNER_ADD = ERP_URL_DEF + "sp/owners/addCompanyContact";

//    删除车主联系人
    public String COMPANY_OWNER_DELETE = ERP_URL_DEF + "sp/owners/removeCompanyContact/";
//    获取车主消费信息
    public String get_man_pay = ERP_URL_DEF + "sp/owners/pay/";

//    获取车主驾考
    public String get_man_drive = ERP_URL_DEF + "sp/owners/drive/";

    //    获取车辆基础信息(合并)
	public String CAR_BASE_INFO_URL = ERP_URL_DEF + "car/carinfo/";
    //    获取车辆驾考信息(合并)
	public String CAR_DRIVE_INFO_URL = ERP_URL_DEF + "car/vl/";
    //    获取车辆保险信息(合并)
	public String CAR_SERCURI_INFO_URL = ERP_URL_DEF + "car/insurance/";
    //    获取电池品牌列表
	public String BATTERY_BRAND_LIST_URL = ERP_URL_DEF + "car/batterybrand/";
    //    获取车辆轮胎信息(合并)
	public String TYRE_BASE_INFO_URL = ERP_URL_DEF + "car/tyreinfo/";
    //    获取车辆轮胎信息
	public String CAR_TYRE_INFO_URL = ERP_URL_DEF + "car/tyre/";

//    合并车主的车辆
	public String CAR_MERGE_URL = ERP_URL_DEF + "sp/owners/mergeCarInfo";


//    预检
//    预检套餐列表
	public String PREVIEW_CHECK_HOME = ERP_URL_DEF + "precheck/programs/";
//    预检分类
	public String PREVIEW_CHECK_CLASSIFY = ERP_URL_DEF + "precheck/classify";
//    预检项目分类
	public String PREVIEW_CHECK_CLASSIFY_ITEM = ERP_URL_DEF + "precheck/classify/all/items";
//    预检指示灯
	public String PREVIEW_CHECK_RING_ITEM = ERP_URL_DEF + "precheck/appearance/";
//    预检自定义报告
	public String PREVIEW_CHECK_DEFINE = ERP_URL_DEF + "precheck/report/diy";
//    预检项目详情
	public String PREVIEW_CHECK_ITEM_DETAIL = ERP_URL_DEF + "precheck/item/";
//    预检保存报告
	public String PREVIEW_CHECK_REPORT_SAVE = ERP_URL_DEF + "precheck/report";
//    预检删除报告-单个项目
	public String PREVIEW_CHECK_ITEM_DELETE = ERP_URL_DEF + "precheck/del/detectReport/";
//    预检问询 precheck/detectReport/
	public String PREVIEW_CHECK_REPORT_ENQUIRES = ERP_URL_DEF + "precheck/detectReport/";

//    保险
//    查询保险数
	public String INSURANCE_QUERY_COUNT = ERP_URL_DEF + "sp/carmobile/getcarIccount";
//    查询保险详情
	public String INSURANCE_QUERY_DETAILS = ERP_URL_DEF + "sp/carmobile/iclicenseNo";
//    保险公司
	public String INSURANCE_COMPANY = ERP_URL_DEF + "sp/carmobile/getallcompany";
//    保险记录
	public String INSURANCE_HISTORY = ERP_URL_DEF + "sp/carmobile/gethistory";
//    保险筛选
	public String INSURANCE_QUERY_FILTER = ERP_URL_DEF + "sp/spcaric/queryLikeInfo";
//    查询当天订单
	public String CHECK_JOINT = ERP_URL_DEF + "sp/orders/vin";
    //    提醒
	public String REMIND = ERP_URL_DEF + "sp/remaind_record/query/today/remainds";
//    今日提醒数量
	public String REMIND_TODAY_NUM = ERP_URL_DEF + "spremindsource/today/reminds/nums";
//    删除提醒
	public String REMIND_DELEATE = ERP_URL_DEF + "spremindsource/del";
//    按类型查询提醒
	public String REMIND_TYPE = ERP_URL_DEF + "sp/remaind_record/query/";

//    提醒处理
	public String REMIND_DEAL = ERP_URL_DEF + "sp/remaind_record/deal";

//    车辆管家今日提醒
	public String REMIND_TODAY = ERP_URL_DEF + "spremindsource/today/reminds";
//    车辆管家今日提醒删除
	public String REMIND_TODAY_DEL = ERP_URL_DEF + "spremindsource/reminds";
//    车辆管家全部提醒
	public String REMIND_TODAY_CAR = ERP_URL_DEF + "spremindsource/his/reminds";

//    车辆管家单车全部提醒
	public String REMIND_CAR = ERP_URL_DEF + "spremindsource/order/";

//    车辆管家新增提醒
	public String REMIND_CAR_ADD = ERP_URL_DEF + "spremindsource/";
//    延保列表
	public String EXTEND_WARRANTY_LIST = ERP_URL_DEF + "ax/aui/extended";
//    延保订单数量
	public String EXTEND_WARRANTY_NUM = ERP_URL_DEF + "ax/aui//auiOrderNum";
//    放弃延保
	public String EXTEND_WARRANTY_GIVE_UP = ERP_URL_DEF + "sp/extendWarranty/abandonExtend/";
//    申请延保
	public String EXTEND_WARRANTY_APPLY = ERP_URL_DEF + "sp/extendWarranty/applyExtend";
//	重新上传
	public String EXTEND_WARRANTY_Upload = ERP_URL_DEF + "sp/extendWarranty/reUpload";
//	获取延保车主和车辆信息
	public String EXTEND_WARRANTY_APPLY_UI = ERP_URL_DEF + "sp/extendWarranty/getOrderInfo/";

/**
 * The value equals REMIND_TYPE with "1" appended, but it is built separately, so an edit to
 * REMIND_TYPE's path does not carry over here.
 */
public String Repair_his_4S = ERP_URL_DEF + "sp/remaind_record/query/1";




    //获取积分记录
	public String INTEGRAL = ERP_URL_DEF + "sp/logIntegralController/list";
	//获取金币记录
	public String GOLD_COINS = ERP_URL_DEF + "sp/logGoldCoinsController/list";

	//工单日志
	public String ORDER_LOG = ERP_URL_DEF + "sp/orders/getOrderLogByParam";

	//获取手机验证码
	public String getMobileCode = ERP_URL_DEF + "code/";
	//校验手机验证码
	public String checkMobileCode = ERP_URL_DEF + "code/check";
	//普通用户注册
	public String spregister = ERP_URL_DEF + "spregister";
	//用户习惯记录
	public String user_taste = ERP_URL_DEF + "user_taste_record/";

	//搜索功能
	public String SHOPS_SEARCH=ERP_URL_DEF+"sp/shops/";
	//获取最新app
	public String APP_VERSION = ERP_URL_DEF + "app/version/last";

	//app下载地址
	public String ERP_DOWN_LOAD = ERP_URL_MOBILE + "image/download/sp";
	/**
	 * This is an absolute string not built from ERP_URL_IP or any other prefix, so changing the
	 * values in HttpServerConfigTmp does not move it. It and the next five lines differ only in
	 * their final segment.
	 */
	public String ERP_DOWN_LOAD_QIAOWEI = "http://download.example/api/pc/image/download/spqw";
	/**
	 * This has the same fixed stem as the line above, so it is likewise untouched by the prefix
	 * fields.
	 */
	public String ERP_DOWN_LOAD_ZhongDaxin = "http://download.example/api/pc/image/download/spicdc";
	/**
	 * This is another fixed download string; only its last segment differs from its neighbours.
	 */
	public String ERP_DOWN_LOAD_YUNCHEInterConnect = "http://download.example/api/pc/image/download/spyc";
	/**
	 * This is also absolute and independent of ERP_URL_IP.
	 */
	public String ERP_DOWN_LOAD_TIANYUAN = "http://download.example/api/pc/image/download/spty";
	/**
	 * This follows the same fixed stem with a different last segment.
	 */
	public String ERP_DOWN_LOAD_CY = "http://download.example/api/pc/image/download/spcy";
	/**
	 * This is the last of the fixed download strings; like the others, it ignores the configured
	 * prefixes.
	 */
	public String ERP_DOWN_LOAD_WL = "http://download.example/api/pc/image/download/spwl";
//邀请
	public String REQUEST = ERP_URL_DEF + "invite/share";
	/**
	 * REQUEST on the line above is this same path with /share added; the two are built
	 * independently.
	 */
	public String REQUEST_COUNT = ERP_URL_DEF + "invite";
	/**
	 * This builds straight on ERP_URL_IP, skipping the PNAME, MOBILE and DEF parts, like the other
	 * app/ page fields further down.
	 */
	public String ShareUrl =ERP_URL_IP + "app/invitation_pro.html";
	/*********************************
	 目标分解
	 ************************/

	//关键任务
	public String GOAL_TYPE = ERP_URL_DEF + "sp/salary/kpi/task";
	//编辑目标
	public String GOAL_Task_EDIT = ERP_URL_DEF + "sp/sptask/editSptask";
	//外链目标地图
	public String GOAL_MAP = ERP_URL_IP + "app/mind_map.html";
	//设置目标
	public String GOAL_CREATE = ERP_URL_DEF + "sp/sptask";

	/**
	 * This extends GOAL_CREATE's path with /getQuotaEmp, computed on its own.
	 */
	public String GOAL_CREATE_QuotaEmp = ERP_URL_DEF + "sp/sptask/getQuotaEmp";
	//目标录入页面
	public String GOAL_ENTRY = ERP_URL_DEF + "sp/sptask/firstComeIn";

	//目标思维树所有小任务
	public String GOAL_All_Tasks = ERP_URL_DEF + "sp/sptask/getAllTasks";

	//目标职责所有小任务
	public String GOAL_Son_Tasks = ERP_URL_DEF + "sp/sptask/getSonTask";

	//工作台
	public String GOAL_WORK_DESK = ERP_URL_DEF + "sp/sptask/workDesk";
	//填报
	public String GOAL_REPORT = ERP_URL_DEF + "sp/sptask/reportWork";
	//填报查看
	public String GOAL_REPORT_LOOK = ERP_URL_DEF + "sp/sptask/getTaskReports";
	//填报列表
	public String GOAL_REPORT_LIST = ERP_URL_DEF + "sp/sptask/getTaskReportList";
	//所有以及我的目标
	public String GOAL_ALL_AND_MY = ERP_URL_DEF + "sp/sptask/myAndSubor";
	//目标进度
	public String GOAL_PROGRESS = ERP_URL_DEF + "sp/sptask/getTargetSchedule";
	//推动计划
	public String GOAL_PLAN = ERP_URL_DEF + "sp/sptask/getTaskPlan";
	//上传填报排名
	public String GOAL_RANK = ERP_URL_DEF + "sp/sptask/getReportRinking";

	/**
	 * This is one of the sp/sptask/ fields, like the goal fields above it.
	 */
	public String GOAL_Task_Tree_Son = ERP_URL_DEF + "sp/sptask/getTaskTree";
	/**
	 * This also sits under sp/sptask/, next to the tree fields.
	 */
	public String GOAL_Task_REMOVE = ERP_URL_DEF + "sp/sptask/removeTask";

	/**
	 * This sits under sp/sptask/, ending in getNodeTree where GOAL_Task_Tree_Son ends in
	 * getTaskTree.
	 */
	public String GOAL_Task_Tree = ERP_URL_DEF + "sp/sptask/getNodeTree";

//    删除待采购配件
	public String DELETE_BUY_PART = ERP_URL_DEF + "sp/demand_parts/";

/*********************************
 合伙人
 ************************/

	//  申请合伙人
	public String PARNTERS_APPLY = ERP_URL_DEF + "sp/partner_apply";

	//  个人页面显示邀请好友
	public String PARNTERS_INVITE_INFO = ERP_URL_DEF + "sp/invite_info";

	//  我的津贴
	public String MY_ALLOWANCE = ERP_URL_DEF + "sp/partner/subsidy/my";

	//  津贴的明细
	public String ALLOWANCE_DETAIL = ERP_URL_DEF + "sp/partner/subsidy/list";

	//   新人排行
	public String PARTNER_RANK = ERP_URL_DEF + "sp/partner/rank";

	//   合伙人提现基础信息
	public String PARTNER_WITHDRAW = ERP_URL_DEF + "sp/partner_withdraw";

	//  银行列表
	public String PARTNER_WITHDRAW_BANK = ERP_URL_DEF + "sp/partner_withdraw/bank";
	//  银行信息
	public String PARTNER_WITHDRAW_INFO = ERP_URL_DEF + "sp/partner_withdraw/info";
	//  提现
	public String PARTNER_WITHDRAW_APPLY = ERP_URL_DEF + "sp/partner_withdraw/apply";


	//	  邀请好友外链填写的url
	public String PARTNER_REQUEST = ERP_URL_IP + "app/c_sdyq.html?code=";

	//	    提现规则
	public String PARTNER_WITHDRAW_RULER = ERP_URL_IP + "app/c_txgz.html";

	//		我的团队
	public String PARTNER_TEAM = ERP_URL_IP + "app/c_wdtd.html";

	//	    邀请规则
	public String PARTNER_REQUEST_RULER = ERP_URL_IP + "app/c_yqgz.html";

	//	    如何提现
	public String PARTNER_HOW_WITHDRAWAL = ERP_URL_IP + "app/c_rhtx.html";



/*********************************
 员工绩效
 ************************/
	//员工绩效
	public String EMP_PERF = ERP_URL_DEF + "sp/emp_perf";

	//员工薪资
	public String EMP_SALARY = ERP_URL_DEF + "sp/emps/salary";
	//激励
	public String EMP_REWARD = ERP_URL_DEF + "sp/emp/reward";
	//部门绩效
	public final String EMP_DEPT = ERP_URL_DEF + "sp/depts";
	//  全员绩效
	public final String EMP_EMPS = ERP_URL_DEF + "sp/emps";
	//  服务项目父级分类
	public final String EMP_PARENT = ERP_URL_DEF + "sp/service_item/parent";



//--------------------以下用于登陆模块-----------------------------

    //修改企业员工密码
    public String MC_CHANGE_PWD_URL = ERP_URL_DEF + "sp/emps/editemppsw";

    //重置密码
    public String RESET_PWD_URL = ERP_URL_MOBILE + "auth/reset/pwd";


    //消息已读
    public String MSG_read = ERP_URL_DEF + "notice/read";

    //消息已读
    public String MSG_read_Single = ERP_URL_DEF + "notice/read/";

    //消息全部已读
    public String MSG_read_All = ERP_URL_DEF + "notice/readAll";
    //获取未读条数
    public String MSG_UNReadNUM = ERP_URL_DEF + "notice/getUnReadNum";

    //获取消息是否过期
    public String MSG_EXPIRED = ERP_URL_DEF + "notice/checkMsgExpired/";

    //获取当前未读消息列表
    public String MSG_UNREAD_LIST = ERP_URL_DEF + "notice/unread";



    /***
     * 专家模式
     */
//列表
    public String workShop_expert_list = ERP_URL_DEF + "expert/list";

    //详情
    public String workShop_expert_detail = ERP_URL_DEF + "expert/";


    //呼叫和喜爱
    public String workShop_expert_call = ERP_URL_DEF + "expert/call";


    /**
     * This builds on ERP_URL_PNAME with the pc/def/ segment written out in the value, not on
     * ERP_URL_DEF, and it has no trailing slash.
     */
    public String getProvs = ERP_URL_PNAME + "pc/def/base_loc/getProvs";
    /**
     * Unlike getProvs, this ends with a slash, so the caller appends one more path segment.
     */
    public String getCitys = ERP_URL_PNAME + "pc/def/base_loc/getCitys/";
    /**
     * This also ends with a slash for one appended segment, matching getCitys.
     */
    public String getRegions = ERP_URL_PNAME + "pc/def/base_loc/getRegions/";

    //商家入驻
    public String PROVINCES = ERP_URL_DEF + "sp/qxb/provinces";
    /**
     * This ends with a slash for an appended segment, while PROVINCES above does not.
     */
    public String CITY = ERP_URL_DEF + "sp/qxb/province/";
    /**
     * This ends with a slash like CITY, so a caller-supplied segment completes the path.
     */
    public String DISTRICT = ERP_URL_DEF + "sp/qxb/city/";
    /**
     * This has no trailing slash and shares the sp/qxb/ stem with the three fields above.
     */
    public String REQUIRE = ERP_URL_DEF + "sp/qxb/commit/requiry";



    //脚手架
	public String help_item = ERP_URL_DEF + "help_item";
	/**
	 * This is help_item's path extended with /details, built separately from it.
	 */
	public String help_item_detail = ERP_URL_DEF + "help_item/details";
	/**
	 * This sits under sp/orders/, the same stem as CAR_RESCUE and order, though it is declared
	 * here.
	 */
	public String setsource = ERP_URL_DEF + "sp/orders/setsource";

    /***
     * 外链的界面
     */
    //检查跟踪表
    public String jctc = ERP_URL_IP + "app/jctc.html";
    /**
     * Like jctc, this is a page under ERP_URL_IP + "app/". None of these page fields pass through
     * ERP_URL_PNAME, ERP_URL_MOBILE or ERP_URL_DEF.
     */
    public String yysr = ERP_URL_IP + "app/yysr.html";
    /**
     * This is a page under app/ with no query string, built from ERP_URL_IP alone.
     */
    public String clcb = ERP_URL_IP + "app/clcb.html";
    /**
     * This is a page under app/ on ERP_URL_IP.
     */
    public String yshz = ERP_URL_IP + "app/yshz.html";
    /**
     * This is another page under app/ on ERP_URL_IP.
     */
    public String yfhz = ERP_URL_IP + "app/yfhz.html";
    /**
     * This page path is built the same way as the lines above.
     */
    public String sshz = ERP_URL_IP + "app/sshz.html";
    /**
     * This follows the same pattern as the lines above.
     */
    public String sfhz = ERP_URL_IP + "app/sfhz.html";
    /**
     * This page is also under app/, with no parameters.
     */
    public String syyh = ERP_URL_IP + "app/syyh.html";
    /**
     * This page path sits on ERP_URL_IP.
     */
    public String yskhz = ERP_URL_IP + "app/yskhz.html";
    /**
     * This follows the same app/ pattern.
     */
    public String yywsr = ERP_URL_IP + "app/yywsr.html";
    /**
     * This page is built the same way, with no query.
     */
    public String yywzc = ERP_URL_IP + "app/yywzc.html";
    /**
     * This page is also under app/.
     */
    public String newcar = ERP_URL_IP + "app/newcar.html";
    /**
     * This page name extends newcar with "item" and is built independently.
     */
    public String newcaritem = ERP_URL_IP + "app/newcaritem.html";
    /**
     * This is another app/ page on ERP_URL_IP.
     */
    public String lostcar = ERP_URL_IP + "app/lostcar.html";
    /**
     * This page name extends lostcar with "item", built separately.
     */
    public String lostcaritem = ERP_URL_IP + "app/lostcaritem.html";
    /**
     * This is a page under app/ with no query string.
     */
    public String CUSTOMER_CAR = ERP_URL_IP + "app/distribution.html";//留存复购
    /**
     * This ends with "?u=", so the caller's value is appended directly as the u parameter. A value
     * containing reserved characters needs URL encoding first.
     */
    public String orderdetl = ERP_URL_IP + "app/orderdetl.html?u=";//维修路径
    /**
     * This also ends with "?u=", taking a directly appended value.
     */
    public String detectrecord = ERP_URL_IP + "app/detectrecord.html?u=";//预检报告
    /**
     * This ends with a bare "?", so the caller supplies whole key=value pairs, unlike orderdetl,
     * which already names u=. The page sits under app/free/.
     */
    public String PREVIEW_CHECK_REPORT_HTML = ERP_URL_IP + "app/free/Newdetectrecord.html?";   //预检报告
    /**
     * This ends with "?u=" like orderdetl.
     */
    public String DIGITAL_REPORT = ERP_URL_IP + "app/wxbg.html?u=";//数字报告
	/**
	 * This is a page under app/ with no query string.
	 */
	public String INTEGRAL_RULE = ERP_URL_IP + "app/integralrule.html"; //积分规则
    /**
     * This page path is built the same way as INTEGRAL_RULE.
     */
    public String GLOD_RULE = ERP_URL_IP + "app/goldcoinsrule.html"; //金币规则
    /**
     * This is another app/ page with no parameters.
     */
    public String LEGAL_RIGHT_RULE = ERP_URL_IP + "app/rightsdesc.html"; //入会权益规则
	/**
	 * This sits under ERP_URL_IP with no spaces around the + operator but builds its value the
	 * same way.
	 */
	public String EMP_PERF_HTML=ERP_URL_IP+"app/jxgl.html";//绩效管理跳转
    /**
     * This sits under app/free/ like PREVIEW_CHECK_REPORT_HTML but has no query string.
     */
    public String DIGITAL_BALANCE = ERP_URL_IP + "app/free/wxjsd.html";//数字报告跳转

    /**
     * This builds on ERP_URL_DEF under precheck/, not under app/ like the page fields above.
     */
    public String PRE_CHECK = ERP_URL_DEF + "precheck/history/records";
    /**
     * This is a single-segment path on ERP_URL_DEF.
     */
    public String PRE_CHECK_HISTORY = ERP_URL_DEF + "detectreport";
    /**
     * This holds the same string as detect_record_remark. The fields are separate, so a change to
     * one does not reach the other.
     */
    public String new_detect_records = ERP_URL_DEF + "precheck/detect_records/uuid/";//数字报告新增

    //客户统计

    public String CUSTOMER_STATISTIC = ERP_URL_DEF + "sp/statistic_data/";

//建议备注
    public String JIADAO_ADVISE_REMARK = ERP_URL_DEF + "sp/order_remark_advise/";
    //订单预警记录
    public String JIADAO_REMAIN_RECORD = ERP_URL_DEF + "sp/order_remain_record/";


    //统计数据
    public String inrework= ERP_URL_DEF + "sp/statistic_data/order/rate/inrework";   //	工单返修率明细
	/**
	 * This holds the same string as workShop_car_statistic_data, built independently.
	 */
	public String SummarizedNum= ERP_URL_DEF + "sp/statistic_data/getSummarizedNumByDeptType";   //主页面获取统计数据
    /**
     * This is a sibling of inrework under sp/statistic_data/order/rate/.
     */
    public String outrework= ERP_URL_DEF + "sp/statistic_data/order/rate/outrework";   //	工单投诉率明细
    /**
     * This also sits under order/rate/.
     */
    public String repair_rate= ERP_URL_DEF + "sp/statistic_data/order/rate/repair_rate";   //	工单维修立项
    /**
     * This starts the order_item/rate/ group, next to the order/rate/ fields above.
     */
    public String tech_inrework= ERP_URL_DEF + "sp/statistic_data/order_item/rate/tech_inrework";   //	技师返修率
    /**
     * This is also in the order_item/rate/ group.
     */
    public String tech_outrework= ERP_URL_DEF + "sp/statistic_data/order_item/rate/tech_outrework";   //	技师投诉率
    /**
     * This is in the order_item/rate/ group.
     */
    public String part_inrework= ERP_URL_DEF + "sp/statistic_data/order_item/rate/part_inrework";   //	配件返修率
    /**
     * This is the last of the order_item/rate/ fields.
     */
    public String part_outrework= ERP_URL_DEF + "sp/statistic_data/order_item/rate/part_outrework";   //	配件投诉率
    /**
     * This sits under order_item/num/, not rate/.
     */
    public String average= ERP_URL_DEF + "sp/statistic_data/order_item/num/average";   //投诉人次
    /**
     * This sits directly under sp/statistic_data/ with a single segment.
     */
    public String callsum= ERP_URL_DEF + "sp/statistic_data/callsum";   //咨询量
    /**
     * This is also a single segment under sp/statistic_data/.
     */
    public String punctual= ERP_URL_DEF + "sp/statistic_data/punctual";   //	电话接通率
    /**
     * This is a single segment under sp/statistic_data/.
     */
    public String appoint_rate= ERP_URL_DEF + "sp/statistic_data/appoint_rate";   //	到店率
    /**
     * This is a single segment under sp/statistic_data/.
     */
    public String cust_churn_rate= ERP_URL_DEF + "sp/statistic_data/cust_churn_rate";   //	客户流失率明细
    /**
     * This sits under order/ like the order/rate/ fields but without rate/.
     */
    public String cancel_rate= ERP_URL_DEF + "sp/statistic_data/order/cancel_rate";   //	五分钟脱单率
    /**
     * This starts the revenue_rate/ group.
     */
    public String revenue_total= ERP_URL_DEF + "sp/statistic_data/revenue_rate/total";   //	收益总额
    /**
     * This is in the revenue_rate/ group.
     */
    public String revenue_manhour_rate= ERP_URL_DEF + "sp/statistic_data/revenue_rate/manhour";   //	工时收益
    /**
     * This is in the revenue_rate/ group.
     */
    public String revenue_meals_rate= ERP_URL_DEF + "sp/statistic_data/revenue_rate/meals";   //	套餐收益
    /**
     * This is the last revenue_rate/ field.
     */
    public String revenue_part_rate= ERP_URL_DEF + "sp/statistic_data/revenue_rate/part";   //	配件收益
    /**
     * This is in the order_rate/ group, which differs from the order/rate/ group above.
     */
    public String in_count= ERP_URL_DEF + "sp/statistic_data/order_rate/in_count";   //	进厂台次
    /**
     * This is also under order_rate/.
     */
    public String normal_appoint_rate= ERP_URL_DEF + "sp/statistic_data/order_rate/appoint";   //普通客户预约率
    /**
     * This is under owner_rate/.
     */
    public String owner_vip= ERP_URL_DEF + "sp/statistic_data/owner_rate/card";   //	VIP车主台次
    /**
     * This is under owner_rate/.
     */
    public String owner_new= ERP_URL_DEF + "sp/statistic_data/owner_rate/new";   //	新客户量
    /**
     * This is under part/.
     */
    public String stock_money= ERP_URL_DEF + "sp/statistic_data/part/stock_money";   //	库存资金
    /**
     * This is under part/.
     */
    public String dynamic_sales= ERP_URL_DEF + "sp/statistic_data/part/dynamic_sales";   //	动销率
    /**
     * This is under part/.
     */
    public String part_return_rate= ERP_URL_DEF + "sp/statistic_data/part/return_rate";   //	配件构成比

    //绑定二维码和下载二维码
    public String bind_sp_qrcode = ERP_URL_MOBILE + "image/bind/sp";
    /**
     * This is paired with bind_sp_qrcode; both build on ERP_URL_MOBILE rather than ERP_URL_DEF.
     */
    public String down_sp_qrcode = ERP_URL_MOBILE + "image/wechat/addr";

 //删除预收款
	public String delete_advance = ERP_URL_DEF + "receive/advance";

//获取添加员工二维码
	public String addEmp=ERP_URL_DEF+"sp/emps/qrcode";
	/**
	 * This ends with "third=", so a caller appends the value directly after it.
	 */
	public String AddEmployeeQeCode=ERP_URL_DEF+"bind/sp/join?third=";
	//企业用户绑定分店
	public String EnperpriseShopInfo=ERP_URL_DEF+"sp/emps/shop/name";

	/**
	 * 车辆管家
	 */
	public final String CAR_ALEERT_CLIENT=ERP_URL_DEF+"car_steward/find/";
	/**
	 * Like CAR_ALEERT_CLIENT, this is final and cannot be reassigned after construction, unlike
	 * most fields here. Its value still comes from ERP_URL_DEF as it stood then.
	 */
	public final String CAR_ALEERT_SERVICE=ERP_URL_DEF+"sp/sp_owners/find/carStewards";
	/**
	 * This is final and ends with a slash for an appended segment.
	 */
	public final String CAR_ALEERT_SERVICE_CARS=ERP_URL_DEF+"car_steward/find/bind/owners/";
	/**
	 * This is final, with no trailing slash.
	 */
	public final String CAR_ALEERT_ITEM=ERP_URL_DEF+"sp_owner_car_steward";



	/**
	 * This is a single-segment path on ERP_URL_DEF.
	 */
	public  String  insurance=ERP_URL_DEF+"insurance";
	/**
	 * This sits under sp/order_insurance/ and is not derived from insurance above.
	 */
	public  String  add_insurance=ERP_URL_DEF+"sp/order_insurance/batch";



    /**
     * This is a fixed absolute string independent of every prefix, so switching the values in
     * HttpServerConfigTmp leaves it unchanged.
     */
    public String AUI_CAR="http://203.0.113.10/carhost/auiCar.jhtml";

}
