/*
 * Passes the tapped past order to the detail screen through the shared ErpMap cache rather than as
 * an argument, then slides that screen in with rightIn.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;

/**
 * Tapping a past order opens its details ("hisOrderUuid" names it).
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

    private final OrderHistoryMainChildFragment fragment;

    OrderItemClickListener(OrderHistoryMainChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpHyOrderResult order = (SpHyOrderResult) parent.getItemAtPosition(position);
        // The cache entry is written before rightIn runs, so it is already set when the detail
        // screen is shown.
        ErpMap.putValue("hisOrderUuid", order.getOrderUuid());
        fragment.rightIn(new OrderHistoryDetailFragment());
    }
}
