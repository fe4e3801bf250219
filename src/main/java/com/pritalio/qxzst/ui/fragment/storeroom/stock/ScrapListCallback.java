package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list when refresh, else adds to it. */
class ScrapListCallback extends StoreroomCallback {

    private final StockScrapFragment screen;
    private final boolean refresh;

    ScrapListCallback(StockScrapFragment screen, boolean refresh) {
        super(screen, screen.pullListView);
        this.screen = screen;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        fill(screen.dataItems, data, SpShopPartResult.class, refresh);
        screen.adapter.notifyDataSetChanged();
    }
}
