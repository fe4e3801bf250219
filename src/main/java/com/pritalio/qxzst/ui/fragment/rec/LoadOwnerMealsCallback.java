/*
 * Stores the owner's packages-and-coupons answer on OrderMainFragment before recoverMealsUse runs.
 * After that it redraws the items and recounts the totals.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The owner's packages and coupons: applied to the items, totals counted again.
 */
class LoadOwnerMealsCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    LoadOwnerMealsCallback(OrderMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.couponResult = JSON.parseObject(LoadOrderCallback.first(data), OwnerMealsAndCouponResult.class);
        fragment.recoverMealsUse();
        // The adapter can still be null at this point, so the redraw is skipped; the totals are
        // recounted either way.
        if (fragment.itemAdapter != null) {
            fragment.itemAdapter.notifyDataSetChanged();
        }
        fragment.refreshTotals(fragment.orderItems);
    }
}
