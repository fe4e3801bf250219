/*
 * Bundles what a work order can draw on from a customer's prepaid plans: the meal balance, the
 * meal items, the coupons and the member type. The balance getter returns zero when unset, so it
 * can be used in sums directly.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("serial")
public class WorkOrderMealCouponsResult implements Serializable {

    /**
     * Status codes for meal or coupon availability. None of them is read inside this class.
     */
    public static final int CAN_NOT = 0; // 车辆不可用

    public static final int USED = 1; // 可用

    public static final int NOT_USE = 2; // 未申领

    private BigDecimal balance; // 套餐余额
    private List<WorkOrderMealResult> mealItems; // 套餐项目列表

    private List<WorkOrderCouponsResult> coupons; // 优惠券项目列表

    /**
     * 会员类型、0不是会员、1年会、2季会
     */
    private int isVip;

    public BigDecimal getBalance() {
        return balance == null ? BigDecimal.ZERO : balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public List<WorkOrderMealResult> getMealItems() {
        return mealItems;
    }

    public void setMealItems(List<WorkOrderMealResult> mealItems) {
        this.mealItems = mealItems;
    }

    public List<WorkOrderCouponsResult> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<WorkOrderCouponsResult> coupons) {
        this.coupons = coupons;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

}
