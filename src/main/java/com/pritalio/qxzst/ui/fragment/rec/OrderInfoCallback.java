package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The parts the order already uses, kept as the screen's backup list.
 */
class OrderInfoCallback extends ScreenCallback {

    private final OrderUseMaterialFragment fragment;

    OrderInfoCallback(OrderUseMaterialFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.partsBackup = JSON.parseArray(data, SpShopPartResult.class);
    }
}
