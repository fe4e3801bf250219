package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.util.ScreenCallback;

/** Warehouses for a new stock check: kept for the new check screen. */
class NewCheckWarehousesCallback extends ScreenCallback {

    private final StockCheckFragment screen;

    NewCheckWarehousesCallback(StockCheckFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        screen.warehouses = list(data, SpWarehouseResult.class);
    }
}
