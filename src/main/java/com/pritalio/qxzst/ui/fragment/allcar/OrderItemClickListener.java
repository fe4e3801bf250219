/*
 * Opens a past order's detail from the history list: the tapped order's uuid is stored in ErpMap
 * under "hisOrderUuid", where the detail side reads it back, and a new
 * AllOrderHistoryDetailFragment slides in.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;

/**
 * A tapped past order opens its detail (its uuid handed on as "hisOrderUuid").
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

    private final AllOrderHistoryMainChildFragment fragment;

    OrderItemClickListener(AllOrderHistoryMainChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object order = parent.getItemAtPosition(position);
        // Positions whose item is not an order, including null, are skipped.
        if (order instanceof SpHyOrderResult) {
            ErpMap.putValue("hisOrderUuid", ((SpHyOrderResult) order).getOrderUuid());
            fragment.rightIn(new AllOrderHistoryDetailFragment(), 2);
        }
    }
}
