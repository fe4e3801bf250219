package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.util.ScreenCallback;

/** A page of purchase orders to receive: replaces the list on a pull down, else adds to it. */
class PutHousePageCallback extends ScreenCallback {

    private final MaterialPutHouseDetailFragment screen;
    private final boolean pullDown;

    PutHousePageCallback(MaterialPutHouseDetailFragment screen, boolean pullDown) {
        super(screen, screen.pullListView);
        this.screen = screen;
        this.pullDown = pullDown;
    }

    @Override
    protected void onData(String data) {
        fill(screen.purchaseResults, data, SpPurchaseResult.class, pullDown);
        screen.pullListView.setEmptyView(screen.emptyView);
        screen.adapter.notifyDataSetChanged();
    }
}
