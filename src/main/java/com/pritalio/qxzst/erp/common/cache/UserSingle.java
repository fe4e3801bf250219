/*
 * Holds the logged-in employee and answers permission questions for the UI. Most checks ask
 * whether a permission code is in the list that getPermissions reads from SPUtil storage on every
 * call, not in the in-memory SpEmpResult. Order-action checks go through publicPermissionAble,
 * which also lets the current employee through on their own rescue order. The discount methods map
 * the first matching code of a ten-step ladder to a level. checkLogin and isMySelf rely on the
 * employee id held in spEmpResult, which clearUserInfo resets.
 */
package com.pritalio.qxzst.erp.common.cache;

import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.model.rec.SpEmpResult;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class UserSingle {


    //永久保存全局对象
    private static class Holder {
        /**
         * The JVM initializes Holder, and so this instance, on the first getInstance call; the
         * private constructor keeps it the only one.
         */
        private static final UserSingle INSTANCE = new UserSingle();
    }

    private UserSingle() {

    }

    public static UserSingle getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 存放当前登录用户的信息.
     */
    private SpEmpResult spEmpResult = new SpEmpResult();

    /**
     * The setter stores the caller's list itself, so clearUserInfo later empties that same list.
     */
    private List<SpEmpResult> spEmpResults= new ArrayList<>();

    public List<SpEmpResult> getSpEmpResults() {
        return spEmpResults;
    }

    public void setSpEmpResults(List<SpEmpResult> spEmpResults) {
        this.spEmpResults = spEmpResults;
    }

    /**
     * Mutates the current SpEmpResult rather than replacing it, so holders of that object see the
     * reset. After it, checkLogin and isMySelf return false because the id is null. The permission
     * checks are unaffected, since they read the stored list, not this object's permissions.
     */
    public void clearUserInfo(){
        getSpEmpResult().setDeptType(-1);
        getSpEmpResult().setEmpType(-1);
        getSpEmpResults().clear();
        getSpEmpResult().getPermissions().clear();
        getSpEmpResult().setEmpId(null);
    }
    /**
     * 获取当前用户的信息.
     */
    public SpEmpResult getSpEmpResult() {
        return spEmpResult;
    }

    public boolean isMySelf(int empId) {
        // The null test comes first because comparing a null Integer with an int would unbox it
        // and throw; with id 12 stored, isMySelf(12) is true and isMySelf(13) false.
        return getSpEmpResult().getEmpId() != null && getSpEmpResult().getEmpId() == empId;
    }

    /**
     * 设置当前用户的信息.
     */
    public void setSpEmpResult(SpEmpResult spEmpResult) {
        // Replaces the whole object; an object with a null or 0 id makes checkLogin false.
        this.spEmpResult = spEmpResult;
    }

    /**
     * 获取其拥有的权限链表.
     * */
    private List<String> getPermissions(){
        // Each call goes back to SPUtil under the key "permissions", so a check reflects storage
        // at call time; a discount method can do up to ten such reads.
        return SPUtil.getDataList("permissions", String.class);
    }

    /**
     * 接车权限
     */

    public static final String APP_RECEIVE = "1001";

    /**
     * 接车权限:是否可以接车.
     */
    public boolean recieveAble() {
        // Plain membership test with no rescue exemption; editOrderAble checks the same code but
        // with the rescue rule.
        if (getPermissions().contains(APP_RECEIVE)) {
            return true;
        }
        return false;
    }

    /**
     * 报价算价权限
     */

    public static final String APP_PRICING = "1006";

    /**
     * 权限名:垫资结算
     */
    public boolean advanceAmtAble() {
        // Tests APP_PRICING, the same code pricingAble uses, but without the own-rescue exemption.
        if (getPermissions().contains(APP_PRICING)) {
            return true;
        }
        return false;
    }

    /**
     * 洗车受理:洗车
     */
    public static final String APP_WASHING_RECEIVE = "1182";

    public boolean washCarAble() {
        // Plain membership test; isRescue and empId play no part.
        if (getPermissions().contains(APP_WASHING_RECEIVE)) {
            return true;
        }
        return false;
    }

    /**
     * 救援权限.
     */
    public boolean rescureAble() {
        // Holding either the audit code 1183 or the receive code 1184 is enough.
        return rescureAbleCheck() || rescureRec();
    }

    /**
     * 救援权限:审核
     * */
    public static final String APP_RESCUE_AUDIT = "1183";
    public boolean rescureAbleCheck(){
        if (getPermissions().contains(APP_RESCUE_AUDIT)) return true;
        return false;
    }


    /**
     * 救援权限:接车
     * */
    public static final String APP_RESCUE = "1184";
    public boolean rescureRec(){
        if (getPermissions().contains(APP_RESCUE)) return true;
        return false;
    }


    /**
     * 权限名:返收银.
     */

    public static final String APP_BACK_CASHIER = "1017";

    public boolean backCashierAble(Integer isRescue, Integer empId) {
        // Like the other two-argument checks, this returns true without the code only on the
        // current employee's own rescue order.
        return publicPermissionAble(isRescue, empId, APP_BACK_CASHIER);

    }


    /**
     * 取消订单:
     * */

    public static final String APP_ORDER_CANCEL = "1161";

    public boolean cancelOrderAble(Integer isRescue, Integer empId){
        return publicPermissionAble(isRescue,  empId, APP_ORDER_CANCEL);
    }




    /**
     * 权限名:检验车辆检测.
     */

    public static final String APP_CARCHECK = "1003";

    public boolean checkCarAble(Integer isRescue, Integer empId) {
        return publicPermissionAble(isRescue, empId, APP_CARCHECK);
    }

    /**
     * 是否可以修改订单内容.
     */
    public boolean editOrderAble(Integer isRescue, Integer empId) {
        // There is no separate code for editing; it reuses APP_RECEIVE, so anyone who may receive
        // cars may edit, plus the own-rescue case.
        return publicPermissionAble(isRescue, empId, APP_RECEIVE);
    }


    /**
     * 修改配件:
     */

    public static final String APP_MODIFY_ORDER_ITEM_PART = "1197";

    public boolean editOrderPartAble(Integer isRescue, Integer empId){
        return publicPermissionAble(isRescue, empId, APP_MODIFY_ORDER_ITEM_PART);
    }

    /**
     * 修改套餐:
     * */

    public static final String APP_USE_MEALS = "1198";

    public boolean editOrderVIPAble(Integer isRescue, Integer empId){
        // Meal changes use 1198, separate from part changes under 1197.
        return publicPermissionAble(isRescue, empId, APP_USE_MEALS);
    }

    /**
     *  请求专家:
     * */

    public static final String APP_CALL_EXPERT = "1169";

    public boolean callExpertHelpAble(Integer isRescue, Integer empId){
        return publicPermissionAble(isRescue, empId, APP_CALL_EXPERT);
    }



    /**
     * 权限名:改价
     */
    public static final String APP_MODIFY_PRICE = "1005";

    public boolean modifyPriceAble() {
        // No rescue exemption: the code must be stored even on the employee's own rescue order.
        return getPermissions().contains(APP_MODIFY_PRICE);
    }

    /**
     * 权限名:报价结算.
     */
    public boolean pricingAble(Integer isRescue, Integer empId) {
        // Unlike advanceAmtAble, this goes through publicPermissionAble with the same APP_PRICING
        // code.
        return publicPermissionAble(isRescue, empId, APP_PRICING);
    }

    /**
     * 	权限名:分配工单.
     */
    public static final String APP_ALLOCATE = "1007";

    public boolean AllcoteOwrkAble(Integer isRescue, Integer empId) {
        return publicPermissionAble(isRescue, empId, APP_ALLOCATE);
    }


    /**
     * 	权限名:接工单.
     */
    public static final String APP_TAKE = "1008";

    public boolean takeWorkAble(Integer isRescue, Integer empId) {
        // Taking a work order (1008) is checked apart from allocating one (1007).
        return publicPermissionAble(isRescue, empId, APP_TAKE);
    }

    /**
     * 更换工位.
     */
    public static final String APP_WORK_REPLACE = "1208";

    public boolean workReplaceAble(Integer isRescue, Integer empId) {
        return publicPermissionAble(isRescue, empId, APP_WORK_REPLACE);
    }

    /**
     * Starts from true and clears isRight only when the code is missing and the exemption does not
     * apply. With isRescue equal to Constans.isRescue and the current id 7: empId 7 passes with no
     * codes, while empId 8 or null needs the code. With isRescue null or any other value, the code
     * alone decides.
     */
    private boolean publicPermissionAble(Integer isRescue, Integer empId, String permissionName) {
        //救援订单由本人接车时直接放行,否则需要对应权限
        boolean isRight = true;
        if (isRescue != null && isRescue.intValue() == Constans.isRescue) {
            // Precondition: on this branch with a non-null empId, the current employee's id must
            // be set, since it is unboxed here.
            if (empId == null || empId.intValue() != getInstance().getSpEmpResult().getEmpId().intValue()) {
                if (!getPermissions().contains(permissionName)) {
                    isRight = false;
                }
            }
        } else {
            // Non-rescue orders get no exemption, even for the employee's own order.
            if (!getPermissions().contains(permissionName)) {
                isRight = false;
            }
        }
        return isRight;
    }

    /**
     * 施工单按钮权利
     */
    /**
     * 权限名:开工.
     */
    public static final String APP_REPAIR = "1009";

    public boolean startWorkAble(Integer isRescue, Integer empId) {
        // The work-order button checks start here; each through cashierAble pairs one code with
        // publicPermissionAble.
        return publicPermissionAble(isRescue, empId, APP_REPAIR);
    }

    /**
     * 权限名:发起预检.
     */
    public static final String APP_INIT_INQUIRY = "1011";

    public boolean startInquiryAble(Integer isRescue, Integer empId) {
        return publicPermissionAble(isRescue, empId, APP_INIT_INQUIRY);
    }

    /**
     * 权限名:增加工项.
     */
    public static final String APP_INCREASE_ITEM = "1013";

    public boolean increaseItemAble(Integer isRescue, Integer empId) {
        return publicPermissionAble(isRescue, empId, APP_INCREASE_ITEM);
    }

    /**
     * 增加项目:
     * */

    public static final String APP_MODIFY_ORDER_ITEM = "1196";

    public boolean addOrderItemAble(Integer isRescue, Integer empId){
        // Uses 1196, a different code from increaseItemAble's 1013, so the two can disagree for
        // one user.
        return publicPermissionAble(isRescue, empId, APP_MODIFY_ORDER_ITEM);
    }

    /**
     * 权限名:录入检测项.
     */
    public static final String APP_DETECT = "1014";

    public boolean detectItemAble(Integer isRescue, Integer empId) {
        return publicPermissionAble(isRescue, empId, APP_DETECT);
    }

    /**
     * 	权限名:结算.
     */
    public static final String APP_BALANCE = "1015";

    public boolean banlanceOrderAble(Integer isRescue, Integer empId) {
        // Settling (1015), cashiering (1016) and returning to cashier (1017) are three separate
        // codes.
        return publicPermissionAble(isRescue, empId, APP_BALANCE);
    }

    /**
     * 权限名:收银.
     */
    public static final String APP_CASHIER = "1016";

    public boolean cashierAble(Integer isRescue, Integer empId) {
        return publicPermissionAble(isRescue, empId, APP_CASHIER);
    }


    /**
     * 进销存权限
     */

    public static final String APP_STOREHOUSE = "1053";

    public boolean storeHourseAble(){
        // Plain membership test; no order context is taken.
        return getPermissions().contains(APP_STOREHOUSE);
    }

    /**
     * 尊享发送优惠券
     * */

    public static final String APP_SEND_COUPON = "1193";

    public boolean sendVipAble(Integer isRescue, Integer empId){
        // Takes order context, so the own-rescue exemption applies.
        return publicPermissionAble(isRescue, empId, APP_SEND_COUPON);
    }

    /**
     * 款项商品管理权限
     * */

    public static final String APP_CREATE_ITEM = "1192";

    public boolean createOrderItemAble(Integer isRescue, Integer empId){
        return publicPermissionAble(isRescue, empId, APP_CREATE_ITEM);
    }

    /**
     * 权限名:交车
     */
    public static final String APP_DELIVER = "1019";

    public boolean deliverAble(Integer isRescue, Integer empId) {
        // Delegates with APP_DELIVER; own rescue orders pass without it.
        return publicPermissionAble(isRescue, empId, APP_DELIVER);
    }


    /**
     * 权限名:车辆信息
     */
    public static final String APP_CAR_INFO = "1050";

    public boolean carInfoAble() {
        // The info checks from here through otherOrderAble are plain membership tests with no
        // rescue exemption.
        return getPermissions().contains(APP_CAR_INFO);
    }

    /**
     * 权限名:车主信息
     */
    public static final String APP_OWNER_INFO = "1051";

    public boolean carOwnerInfoAble() {
        return getPermissions().contains(APP_OWNER_INFO);
    }

    /**
     * 车辆信息编辑权限.
     */
    public static final String APP_CAR_INFO_EDIT = "1171";

    public boolean editCarInfoAble() {
        // Holding APP_CAR_INFO alone does not grant this; editing needs 1171.
        return getPermissions().contains(APP_CAR_INFO_EDIT);
    }

    /**
     * 车主信息编辑权限.
     */
    public static final String APP_OWNER_INFO_EDIT = "1172";

    public boolean editCarOwnerInfoAble() {
        return getPermissions().contains(APP_OWNER_INFO_EDIT);
    }

    /**
     * 权限名:其他订单
     */
    public static final String APP_OTHER_ORDER = "1052";

    public boolean otherOrderAble() {
        return getPermissions().contains(APP_OTHER_ORDER);
    }


    public static final String APP_OTHER_ITEM = "1173";

    /**
     * 权限名:返结算
     */
    public static final String APP_BACK_BALANCE = "1194";

    public boolean backBalanceAble(Integer isRescue, Integer empId) {
        // Unlike its neighbours, returning from settlement takes order context and follows the
        // rescue rule.
        return publicPermissionAble(isRescue, empId, APP_BACK_BALANCE);
    }

    /**
     * 权限名:去零头
     */
    public static final String APP_REMOVE_ODD = "1018";

    public boolean removeODDAble() {
        // Plain membership test; from here to appointMgrAble none take order context.
        return getPermissions().contains(APP_REMOVE_ODD);
    }

    /**
     * 权限名:售价设置
     */
    public static final String APP_SELLING_PRICE = "1054";

    public boolean sellSettingAble() {
        return getPermissions().contains(APP_SELLING_PRICE);
    }

    /**
     * 权限名:采购单
     */
    public static final String APP_PURCHASE = "1055";

    public boolean purchaseAble() {
        return getPermissions().contains(APP_PURCHASE);
    }

    /**
     * 权限名:未领配件
     */
    public static final String APP_UNCLAIMED = "1056";

    public boolean unclaimedAble() {
        return getPermissions().contains(APP_UNCLAIMED);
    }

    /**
     * 权限名:盘存
     */
    public static final String APP_CHECK_STOCK = "1057";

    public boolean checkStockAble() {
        return getPermissions().contains(APP_CHECK_STOCK);
    }

    /**
     * 权限名:客户回访查询
     */
    public static final String APP_INQUIRY = "1058";

    public boolean inquiryAble() {
        return getPermissions().contains(APP_INQUIRY);
    }

    /**
     * 权限名:金融
     */
    public static final String APP_FINANCE = "1059";

    public boolean financeAble() {
        return getPermissions().contains(APP_FINANCE);
    }


    /**
     * 权限名:业绩
     */
    public static final String APP_PERFORMANCE = "1060";

    public boolean performanceAble() {
        // Viewing and changing performance are separate codes; perfModifyAble needs 1202 even when
        // 1060 is held.
        return getPermissions().contains(APP_PERFORMANCE);
    }

    /**
     * 修改业绩:
     */

    public static final String APP_PERF_MODIFY = "1202";

    public boolean perfModifyAble(){
        return getPermissions().contains(APP_PERF_MODIFY);
    }

    /**
     * 权限名:审核
     */
    public static final String APP_AUDIT = "1061";

    public boolean auditAble() {
        return getPermissions().contains(APP_AUDIT);
    }

    /**
     * 权限名:任命经理
     */
    public static final String APP_APPOINT_MGR = "1062";

    public boolean appointMgrAble() {
        return getPermissions().contains(APP_APPOINT_MGR);
    }

    /**
     * Ten codes, 1020 to 1029, read only by partDiscountAble in index order.
     */
    public static final String APP_PART_DISCOUNT_0 = "1020";
    public static final String APP_PART_DISCOUNT_1 = "1021";
    public static final String APP_PART_DISCOUNT_2 = "1022";
    public static final String APP_PART_DISCOUNT_3 = "1023";
    public static final String APP_PART_DISCOUNT_4 = "1024";
    public static final String APP_PART_DISCOUNT_5 = "1025";
    public static final String APP_PART_DISCOUNT_6 = "1026";
    public static final String APP_PART_DISCOUNT_7 = "1027";
    public static final String APP_PART_DISCOUNT_8 = "1028";
    public static final String APP_PART_DISCOUNT_9 = "1029";

    /**
     * 配件折扣权限等级,救援订单由本人接车时为0,无折扣权限时返回-1.
     */
    public int partDiscountAble(Integer isRescue, Integer empId) {
        // The employee's own rescue order returns 0 before storage is read; the same id
        // precondition as publicPermissionAble applies.
        if (isRescue != null && isRescue.intValue() == Constans.isRescue && (empId != null && empId.intValue() == getInstance().getSpEmpResult().getEmpId().intValue())) {
            return 0;
        }
        // The first code found in index order decides, giving ten times its index: holding 1023
        // and 1027 gives 30, holding only 1029 gives 90, and a higher-index code never overrides a
        // lower one.
        if (getPermissions().contains(APP_PART_DISCOUNT_0)) {
            return 0;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_1)) {
            return 10;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_2)) {
            return 20;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_3)) {
            return 30;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_4)) {
            return 40;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_5)) {
            return 50;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_6)) {
            return 60;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_7)) {
            return 70;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_8)) {
            return 80;
        } else if (getPermissions().contains(APP_PART_DISCOUNT_9)) {
            return 90;
        } else {
            // -1 marks that no code of this ladder is held, and no other path returns a negative
            // value.
            return -1;
        }
    }

    /**
     * Item ladder, 1030 to 1039, read only by itemDiscountAble.
     */
    public static final String APP_ITEM_DISCOUNT_0 = "1030";
    public static final String APP_ITEM_DISCOUNT_1 = "1031";
    public static final String APP_ITEM_DISCOUNT_2 = "1032";
    public static final String APP_ITEM_DISCOUNT_3 = "1033";
    public static final String APP_ITEM_DISCOUNT_4 = "1034";
    public static final String APP_ITEM_DISCOUNT_5 = "1035";
    public static final String APP_ITEM_DISCOUNT_6 = "1036";
    public static final String APP_ITEM_DISCOUNT_7 = "1037";
    public static final String APP_ITEM_DISCOUNT_8 = "1038";
    public static final String APP_ITEM_DISCOUNT_9 = "1039";

    /**
     * 工项折扣权限等级,救援订单由本人接车时为0,无折扣权限时返回-1.
     */
    public int itemDiscountAble(Integer isRescue, Integer empId) {
        if (isRescue != null && isRescue.intValue() == Constans.isRescue && (empId != null && empId.intValue() == getInstance().getSpEmpResult().getEmpId().intValue())) {
            return 0;
        }

        // Same first-match ladder as partDiscountAble: holding 1031 and 1035 gives 10.
        if (getPermissions().contains(APP_ITEM_DISCOUNT_0)) {
            return 0;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_1)) {
            return 10;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_2)) {
            return 20;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_3)) {
            return 30;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_4)) {
            return 40;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_5)) {
            return 50;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_6)) {
            return 60;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_7)) {
            return 70;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_8)) {
            return 80;
        } else if (getPermissions().contains(APP_ITEM_DISCOUNT_9)) {
            return 90;
        } else {
            return -1;
        }
    }

    /**
     * Whole-order ladder, 1040 to 1049, read only by totalDiscountAble.
     */
    public static final String APP_TOTAL_DISCOUNT_0 = "1040";
    public static final String APP_TOTAL_DISCOUNT_1 = "1041";
    public static final String APP_TOTAL_DISCOUNT_2 = "1042";
    public static final String APP_TOTAL_DISCOUNT_3 = "1043";
    public static final String APP_TOTAL_DISCOUNT_4 = "1044";
    public static final String APP_TOTAL_DISCOUNT_5 = "1045";
    public static final String APP_TOTAL_DISCOUNT_6 = "1046";
    public static final String APP_TOTAL_DISCOUNT_7 = "1047";
    public static final String APP_TOTAL_DISCOUNT_8 = "1048";
    public static final String APP_TOTAL_DISCOUNT_9 = "1049";

    /**
     * 整单折扣权限等级,救援订单由本人接车时为0,无折扣权限时返回-1.
     */
    public int totalDiscountAble(Integer isRescue, Integer empId) {
        if (isRescue != null && isRescue.intValue() == Constans.isRescue && (empId != null && empId.intValue() == getInstance().getSpEmpResult().getEmpId().intValue())) {
            return 0;
        }

        // Same ladder again; with no code from 1040 to 1049 the result is -1.
        if (getPermissions().contains(APP_TOTAL_DISCOUNT_0)) {
            return 0;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_1)) {
            return 10;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_2)) {
            return 20;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_3)) {
            return 30;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_4)) {
            return 40;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_5)) {
            return 50;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_6)) {
            return 60;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_7)) {
            return 70;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_8)) {
            return 80;
        } else if (getPermissions().contains(APP_TOTAL_DISCOUNT_9)) {
            return 90;
        } else {
            return -1;
        }
    }

    /**
     * Only the in-memory id is consulted, not storage. After clearUserInfo the id is null.
     * PageNameCache uses this to send a return to the login page to ContainerMainFragment instead.
     */
    public boolean checkLogin() {
        // Logged in means the current employee id is set and not 0.
        return spEmpResult.getEmpId() != null && spEmpResult.getEmpId() != 0;
    }
}
