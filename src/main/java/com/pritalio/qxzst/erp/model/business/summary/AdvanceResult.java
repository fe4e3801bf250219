/*
 * Groups three advance-payment breakdowns: general advance receipts, package-card advances and
 * count-card advances. Each is a separate result object held by reference and is null until its
 * setter is called. No totals are computed here.
 */
package com.pritalio.qxzst.erp.model.business.summary;

public class AdvanceResult {
    private AdvancePaymentResult advancePayment;  // 预收款
    private AdvanceMealsPaymentResult mealsPayment;  // 套餐卡预收款
    private AdvanceMeterPaymentResult meterPayment;  // 计次卡预收款

    public AdvancePaymentResult getAdvancePayment() {
        return advancePayment;
    }

    public void setAdvancePayment(AdvancePaymentResult advancePayment) {
        this.advancePayment = advancePayment;
    }

    public AdvanceMealsPaymentResult getMealsPayment() {
        return mealsPayment;
    }

    public void setMealsPayment(AdvanceMealsPaymentResult mealsPayment) {
        this.mealsPayment = mealsPayment;
    }

    public AdvanceMeterPaymentResult getMeterPayment() {
        return meterPayment;
    }

    public void setMeterPayment(AdvanceMeterPaymentResult meterPayment) {
        this.meterPayment = meterPayment;
    }
}
