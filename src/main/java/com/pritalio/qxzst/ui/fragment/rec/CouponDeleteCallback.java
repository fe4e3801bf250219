/*
 * Confirms that the advance was cancelled and drops it from the payment, so the summary is redrawn
 * without it.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The advance was given back: it no longer counts.
 */
class CouponDeleteCallback extends ScreenCallback {

    private final OrderBanlanceFragment fragment;

    CouponDeleteCallback(OrderBanlanceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("已取消预收");
        // The advance is cleared before refreshSummary runs, so the totals no longer include it.
        fragment.paymentResult.setSpOrderAdvance(null);
        fragment.refreshSummary();
    }
}
