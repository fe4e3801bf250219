package com.pritalio.qxzst.ui.adapter.rec;

import android.os.Handler;

import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.ui.adapter.order.OrderItemListAdapter;

import java.util.List;

/**
 * The added items of an order, shown and edited like all of an order's items.
 */
public class OrderItemAdapter extends OrderItemListAdapter {

    public OrderItemAdapter(Handler handler, List<SpOrderItemResult> items, Integer isRescue, Integer receiveId) {
        super(handler, items, isRescue, receiveId);
    }
}
