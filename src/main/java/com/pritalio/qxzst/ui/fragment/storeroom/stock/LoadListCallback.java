package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list unless append, else adds to it. */
class LoadListCallback extends StoreroomCallback {

    private final StockAlertFragment screen;
    private final boolean append;

    LoadListCallback(StockAlertFragment screen, boolean append) {
        super(screen, screen.listView);
        this.screen = screen;
        this.append = append;
    }

    @Override
    protected void onData(String data) {
        fill(screen.stocks, data, SpShopPartResult.class, !append);
        screen.adapter.notifyDataSetChanged();
    }
}
