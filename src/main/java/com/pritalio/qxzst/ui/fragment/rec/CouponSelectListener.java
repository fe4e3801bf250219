/*
 * Turns a coupon chosen for an order item into a PriceResult whose new price is the original price
 * times the coupon percent. The static discount method is shared with the added-items page.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.PriceResult;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;

import java.util.List;

/**
 * The coupon chosen for an item: its percent discounts the item's labour price.
 */
class CouponSelectListener implements AdapterView.OnItemClickListener {

    private final OrderMainFragment fragment;
    private final List<SimpleText> coupons;
    private final int position;

    CouponSelectListener(OrderMainFragment fragment, List<SimpleText> coupons, int position) {
        this.fragment = fragment;
        this.coupons = coupons;
        this.position = position;
    }

    /** The chosen coupon as a discount of the item's original price. */
    static PriceResult discount(AdapterView<?> parent, List<SimpleText> coupons, int index, SpOrderItemResult item) {
        // The adapter's row is used when it is a SimpleText. With no parent or another row type,
        // the coupon list at that index is used instead.
        Object chosen = parent == null ? null : parent.getItemAtPosition(index);
        SimpleText coupon = chosen instanceof SimpleText ? (SimpleText) chosen : coupons.get(index);
        PriceResult result = new PriceResult();
        result.rate = coupon.getPercent();
        // A missing original price counts as 0, so the new price is 0 as well.
        result.oldPrice = item.getOriginalPrice() == null ? 0 : item.getOriginalPrice().doubleValue();
        // percent is out of 100: for example, 300 × 85 / 100 = 255.
        result.newPrice = result.oldPrice * coupon.getPercent() / 100;
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The item's index is stored before the discount is applied to it.
        fragment.priceItemIndex = position;
        fragment.applyOrderDiscount(discount(parent, coupons, index, fragment.orderItems.get(position)));
    }
}
