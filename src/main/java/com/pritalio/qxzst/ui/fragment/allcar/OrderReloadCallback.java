/*
 * Replaces the car-list rows for one order with a fresh copy of that order, matched by uuid, and
 * redraws the list.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * One order asked again: its row shows the new state.
 */
class OrderReloadCallback extends ScreenCallback {

    private final AllCarOrderListFragment fragment;

    OrderReloadCallback(AllCarOrderListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<SpCarsResult> answer = JSON.parseArray(data, SpCarsResult.class);
        // An empty answer changes nothing, and only the first answered order is used.
        if (answer == null || answer.isEmpty()) {
            return;
        }
        SpCarsResult order = answer.get(0);
        for (int i = 0; i < fragment.carOrders.size(); i++) {
            // Rows with a null uuid never match; every row sharing the uuid is replaced, not only
            // the first.
            if (fragment.carOrders.get(i).getUuid() != null && fragment.carOrders.get(i).getUuid().equals(order.getUuid())) {
                fragment.carOrders.set(i, order);
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
