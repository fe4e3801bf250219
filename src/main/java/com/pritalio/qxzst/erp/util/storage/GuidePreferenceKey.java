/*
 * String keys for entries that record whether each guide step has been shown, one constant per
 * step, covering reception, work order, preview, shop, delivery and dispatch screens. Every value
 * is spelled exactly like its field name, and no two values repeat, so each key addresses its own
 * entry. String lookups are exact and case-sensitive, so changing a value leaves anything saved
 * under the old text unreachable.
 */
package com.pritalio.qxzst.erp.util.storage;

public class GuidePreferenceKey {
    /**
     * Has no description and lacks the isShow prefix. Its value starts with a capital letter and
     * must be matched with that exact casing.
     */
    public static final String TasteTimes = "TasteTimes";
    public static final String isShowTaste = "isShowTaste";// 是否显示新手指引
    public static final String isShowTasteFinish = "isShowTasteFinish";// 是否显示指引完成弹窗
    public static final String isShowRecTop = "isShowRecTop";// 是否显示最顶部指引
    public static final String isShowRecScan = "isShowRecScan";// 是否显示扫码接待指引
    public static final String isShowRecVinFailed = "isShowRecVinFailed";// 是否显示VIN码扫码失败指引
    public static final String isShowRecVinSuccess = "isShowRecVinSuccess";// 是否显示VIN码扫码成功指引
    public static final String isShowRecFinish = "isShowRecFinish";// 是否显示接待指引整体完成弹窗
    public static final String isShowRecCenter = "isShowRecCenter";// 是否显示接待指引完成弹窗
    public static final String isShowProjectSelect = "isShowProjectSelect";// 是否显示工单（添加维修项目）
    public static final String isShowProjectEdit = "isShowProjectEdit";// 是否显示工单（编辑维修项目）
    public static final String isShowOrderQuote = "isShowOrderQuote";// 是否显示工单页指引（专业工具）
    /**
     * A separate key from isShowOrderQuote even though its description is the same, so the two
     * entries are set and read independently.
     */
    public static final String isShowOrderQuote2 = "isShowOrderQuote2"; // 是否显示工单页指引（专业工具）
    public static final String isShowOrderTestReport = "isShowOrderTestReport";// 是否显示工单页指引（检测报告）
    public static final String isShowOrderParts = "isShowOrderParts";// 是否显示工单页指引（用料）
    public static final String isShowOrderAccount = "isShowOrderAccount";// 是否显示工单页指引（开账）
    public static final String isShowOrderTake = "isShowOrderTake";// 是否显示工单页指引（取车单）
    public static final String isShowOrderPreview = "isShowOrderPreview";// 是否显示工单页指引（预览）
    /**
     * Differs from isShowOrderDispatch only by the Project infix, yet it is a different key, so
     * using one name in place of the other reads a different entry.
     */
    public static final String isShowOrderProjectDispatch= "isShowOrderProjectDispatch";// 是否显示工单（整合施工单）
    public static final String isShowOrderBanlance= "isShowOrderBanlance";// 是否显示工单（余额支付）
    /**
     * Independent of isShowOrderBanlance: the trailing 2 makes a separate entry, so setting one
     * leaves the other unchanged.
     */
    public static final String isShowOrderBanlance2= "isShowOrderBanlance2";// 是否显示工单（余额支付2）
    public static final String isShowOrderCashier= "isShowOrderCashier";// 是否显示工单（获胜收银台）
    public static final String isShowOrderAddMaterial= "isShowOrderAddMaterial";// 是否显示工单（加料 弹窗）
    public static final String isShowOrderMenuAccount = "isShowOrderMenuAccount";// 是否显示工单底部菜单（开账）
    public static final String isShowPreviewHome = "isShowPreviewHome";// 是否显示预览指引
    public static final String isShowPreviewTestReport = "isShowPreviewTestReport";// 是否显示预览指引（检测报告）
    public static final String isShowPreviewTestReportRepair = "isShowPreviewTestReportRepair";// 是否显示预览指引（维修项目检测报告）
    public static final String isShowPreviewCheckScheme = "isShowPreviewCheckScheme";// 是否显示预览指引（检查方案）
    public static final String isShowPreviewCheckDetail = "isShowPreviewCheckDetail";// 是否显示预览指引（检查详情）
    public static final String isShowPreviewCheckReport = "isShowPreviewCheckReport";// 是否显示预览指引（检查超车报告）
    public static final String isShowPreviewCheckRing = "isShowPreviewCheckRing";// 是否显示预览指引（检查树状图）
    public static final String isShowShopTab = "isShowShopTab";// 是否显示购物页面指引
    public static final String isShowShopList = "isShowShopList";// 是否显示购物列表指引
    public static final String isShowShopStart = "isShowShopStart";// 是否显示购物开始指引
    public static final String isShowShopGanger = "isShowShopGanger";// 是否显示购物清单指引
    /**
     * The trailing 2 keeps this apart from isShowShopTab, so each of the two shop-tab guides has
     * its own entry.
     */
    public static final String isShowShopTab2 = "isShowShopTab2";// 是否显示商城二级购物页面指引
    public static final String isShowShopCheck = "isShowShopCheck";// 是否显示购物结算指引
    public static final String isShowShopCheckTips = "isShowShopCheckTips";// 是否显示购物结算点击指引
    public static final String isShowShopFinish = "isShowShopFinish";// 是否显示购物结束指引
    public static final String isShowShopCheckFinish = "isShowShopCheckFinish";// 是否显示结账单完成指引
    public static final String isShowShopCheckNoFinish = "isShowShopCheckNoFinish";// 是否显示结账单未完成指引
    /**
     * Not the same key as isShowOrderTestReport, even though both refer to a test report guide.
     */
    public static final String isShowTestReport = "isShowTestReport";// 是否显示检测报告指引
    public static final String isShowDeliveryList = "isShowDeliveryList";// 是否显示交车列表页指引
    public static final String isShowDeliveryTips = "isShowDeliveryTips";// 是否显示交车提示
    public static final String isShowDeliveryPartTips = "isShowDeliveryPartTips";// 是否显示部份接车提示
    /**
     * Shares its stem with isShowDeliveryPartTips, but the two are separate entries.
     */
    public static final String isShowDeliveryPart = "isShowDeliveryPart";// 是否显示部份接车页指引
    public static final String isShowDeliveryPicking = "isShowDeliveryPicking";// 是否显示交车拣货界面指引
    public static final String isShowDeliveryConfirm = "isShowDeliveryConfirm";// 是否显示客户签字指引
    public static final String isShowDispatch = "isShowDispatch";// 是否显示派工指引
    public static final String isShowDispatchSelect = "isShowDispatchSelect";// 是否显示派工选择指引
    public static final String isShowDispatchRec = "isShowDispatchRec";// 是否显示派工接车单指引
    public static final String isShowDispatchTips = "isShowDispatchTips";// 是否显示派工tips指引
    public static final String isShowOrderDispatch = "isShowOrderDispatch";// 是否显示工单页指引（派工）
    public static final String isShowOrderDispatchSelect = "isShowOrderDispatchSelect";// 是否显示工单页指引（派工项目选择指引）



    /**
     * Like TasteTimes, this key sits outside the isShow naming. It differs from isShowTaste only
     * by the missing Show.
     */
    public static final String isTaste = "isTaste";

}
