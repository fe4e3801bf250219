package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The rescue's orders and the parts they take. */
class StockOverStockSubmitCallback extends StoreroomCallback {

    private final PickingStateRescueFragment screen;

    StockOverStockSubmitCallback(PickingStateRescueFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        fill(screen.rescueOrders, data, RescueOrderInfo.class, true);
        screen.adapter.notifyDataSetChanged();
    }
}
