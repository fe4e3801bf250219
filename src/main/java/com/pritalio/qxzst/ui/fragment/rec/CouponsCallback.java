package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.SpCouponResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The coupons that can be given; then the dialog to give them opens.
 */
class CouponsCallback extends ScreenCallback {

    private final OrderBanlanceFragment fragment;

    CouponsCallback(OrderBanlanceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.coupons = JSON.parseArray(data, SpCouponResult.class);
        fragment.showSendCouponDialog();
    }
}
