package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list when resetList, else adds to it. */
class StockOverStockListCallback extends StoreroomCallback {

    private final StockOverStockFragment screen;
    private final boolean resetList;

    StockOverStockListCallback(StockOverStockFragment screen, boolean resetList) {
        super(screen, screen.listView);
        this.screen = screen;
        this.resetList = resetList;
    }

    @Override
    protected void onData(String data) {
        fill(screen.parts, data, SpShopPartResult.class, resetList);
        screen.adapter.notifyDataSetChanged();
    }
}
