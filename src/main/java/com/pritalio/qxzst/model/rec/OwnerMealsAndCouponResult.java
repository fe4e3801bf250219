/*
 * Groups an OwnerMealsResult list and an OwnerCouponResult list into one result; both are stored
 * and returned by reference and are null until set, so an empty result needs explicit empty lists.
 */
package com.pritalio.qxzst.model.rec;

import java.util.List;

public class OwnerMealsAndCouponResult {
    private List<OwnerCouponResult> couponResults;
    private List<OwnerMealsResult> mealsResults;

    public List<OwnerCouponResult> getCouponResults() {
        return couponResults;
    }

    public List<OwnerMealsResult> getMealsResults() {
        return mealsResults;
    }

    public void setCouponResults(List<OwnerCouponResult> couponResults) {
        this.couponResults = couponResults;
    }

    public void setMealsResults(List<OwnerMealsResult> mealsResults) {
        this.mealsResults = mealsResults;
    }
}
