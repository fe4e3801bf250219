/*
 * Swaps one item that was fetched again into OrderMainFragment.orderItems by id. It then redraws
 * the list and recounts the totals from the updated list.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * One item of the order, read again: replaces the shown item with the same id.
 */
class LoadOrderItemCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    LoadOrderItemCallback(OrderMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        SpOrderItemResult item = JSON.parseObject(LoadOrderCallback.first(data), SpOrderItemResult.class);
        for (int i = 0; i < fragment.orderItems.size(); i++) {
            // Items without an id never match. Every item with an equal id is replaced. If none
            // matches, the list is unchanged but is still redrawn.
            if (fragment.orderItems.get(i).getId() != null && fragment.orderItems.get(i).getId().equals(item.getId())) {
                fragment.orderItems.set(i, item);
            }
        }
        fragment.itemAdapter.notifyDataSetChanged();
        // The totals are recounted after the swap so they use the new item's values.
        fragment.refreshTotals(fragment.orderItems);
    }
}
