/*
 * Applies a coupon picked from the list to the labour price of one added item, using the shared
 * discount calculation from CouponSelectListener.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.SimpleText;

import java.util.List;

/**
 * The coupon chosen for an added item discounts its labour price.
 */
class AddItemsCouponSelectListener implements AdapterView.OnItemClickListener {

    private final OrderMainAddFragment fragment;
    private final List<SimpleText> coupons;
    private final int position;

    AddItemsCouponSelectListener(OrderMainAddFragment fragment, List<SimpleText> coupons, int position) {
        this.fragment = fragment;
        this.coupons = coupons;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The row is stored before the discount is applied, so selectedPosition already names this
        // item when applyWorkTimeDiscount runs.
        fragment.selectedPosition = position;
        // For example, an original price of 200 with a coupon percent of 80 gives 160.
        fragment.applyWorkTimeDiscount(CouponSelectListener.discount(parent, coupons, index, fragment.addedItems.get(position)));
    }
}
