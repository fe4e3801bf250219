/*
 * Stores the parsed list as the fragment's orders as is, empty included, with no check on size. It
 * then calls bindAdapter to show it.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.workshop.OrderResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The tab's orders: they replace the list shown.
 */
class TabOrdersCallback extends ScreenCallback {

    private final CarItemFragment fragment;

    TabOrdersCallback(CarItemFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        // CarItemClickListener indexes this list by tapped position, so it must match the
        // adapter's rows.
        fragment.orders = JSON.parseArray(data, OrderResult.class);
        fragment.bindAdapter();
    }
}
