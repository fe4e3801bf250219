/*
 * Bundles an owner's meal-package list and coupon list in one result and defines three distinct
 * int codes, 0, 1 and 2, for callers to compare against.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.util.List;

public class OwnerMealsAndCouponResult {

    public static final int CAN_NOT = 0;
    public static final int USED = 1;
    public static final int NOT_USE = 2;

    /**
     * Both lists are stored and returned by reference and are null until set.
     */
    private List<OwnerMealsResult> mealsResults;
    private List<OwnerCouponResult> couponResults;

    public OwnerMealsAndCouponResult() {
    }

    public List<OwnerMealsResult> getMealsResults() {
        return mealsResults;
    }

    public void setMealsResults(List<OwnerMealsResult> mealsResults) {
        this.mealsResults = mealsResults;
    }

    public List<OwnerCouponResult> getCouponResults() {
        return couponResults;
    }

    public void setCouponResults(List<OwnerCouponResult> couponResults) {
        this.couponResults = couponResults;
    }
}
