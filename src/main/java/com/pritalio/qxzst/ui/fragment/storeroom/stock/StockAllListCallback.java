package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list when clear, else adds to it. */
class StockAllListCallback extends StoreroomCallback {

    private final StockAllFragment screen;
    private final boolean clear;

    StockAllListCallback(StockAllFragment screen, boolean clear) {
        super(screen, screen.listView);
        this.screen = screen;
        this.clear = clear;
    }

    @Override
    protected void onData(String data) {
        fill(screen.parts, data, SpShopPartResult.class, clear);
        screen.adapter.notifyDataSetChanged();
    }
}
