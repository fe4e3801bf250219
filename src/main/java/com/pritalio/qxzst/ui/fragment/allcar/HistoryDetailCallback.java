/*
 * Handles the answer for one past order: it takes the first parsed order, rebuilds the item
 * adapter over that order's items with an emptied selection, and shows its trouble text.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.ui.adapter.order.OrderItemAdapter;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * The past order with its items: the items fill the list (none selected) and the trouble shows.
 */
class HistoryDetailCallback extends ScreenCallback {

    private final AllOrderHistoryDetailFragment fragment;

    HistoryDetailCallback(AllOrderHistoryDetailFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<SpHyOrderResult> answer = JSON.parseArray(data, SpHyOrderResult.class);
        // An empty or unparsable answer returns early, so the previous order, items and selection
        // stay as they were.
        if (answer == null || answer.isEmpty()) {
            return;
        }
        fragment.order = answer.get(0);
        fragment.orderItems = fragment.order.getHyOrderItemResults();
        // Cleared before the new adapter is built, so checks from the previous load do not carry
        // over.
        fragment.selectedItems.clear();
        fragment.itemAdapter = new OrderItemAdapter(fragment.orderItems, fragment.selectedItems, fragment.handler);
        fragment.orderItemList.setAdapter(fragment.itemAdapter);
        fragment.showTrouble();
    }
}
