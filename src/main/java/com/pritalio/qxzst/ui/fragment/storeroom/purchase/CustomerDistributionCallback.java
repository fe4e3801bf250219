package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** A page of purchase orders: replaces the list when clear, else adds to it. */
class CustomerDistributionCallback extends StoreroomCallback {

    private final PurchaseListDetailFragment screen;
    private final boolean clear;

    CustomerDistributionCallback(PurchaseListDetailFragment screen, boolean clear) {
        super(screen, screen.listView);
        this.screen = screen;
        this.clear = clear;
    }

    @Override
    protected void onData(String data) {
        fill(screen.purchaseList, data, SpPurchaseResult.class, clear);
        screen.adapter.notifyDataSetChanged();
    }
}
