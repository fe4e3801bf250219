/*
 * Parses the past order as a lone object or as the first element of an array, using
 * LoadOrderCallback.first. It then fills the detail fragment's fields in this order: the result,
 * its items, a new adapter and the list view.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.ui.adapter.order.OrderItemAdapter;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The past order with its items: the items are listed to pick, the trouble is shown.
 */
class LoadOrderDetailCallback extends ScreenCallback {

    private final OrderHistoryDetailFragment fragment;

    LoadOrderDetailCallback(OrderHistoryDetailFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.orderResult = JSON.parseObject(LoadOrderCallback.first(data), SpHyOrderResult.class);
        fragment.orderItems = fragment.orderResult.getHyOrderItemResults();
        // The adapter shares the fragment's own selectedItems list and pickHandler, so picks and
        // row buttons act on the fragment.
        fragment.itemAdapter = new OrderItemAdapter(fragment.orderItems, fragment.selectedItems, fragment.pickHandler);
        fragment.orderItemListView.setAdapter(fragment.itemAdapter);
        fragment.showTrouble();
    }
}
