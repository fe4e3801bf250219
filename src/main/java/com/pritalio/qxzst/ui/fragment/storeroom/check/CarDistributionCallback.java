package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.model.storeroom.SpCheckDetailResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** A page of a check's parts: replaces the list on a refresh, else adds to it. */
class CarDistributionCallback extends StoreroomCallback {

    private final StockCheckDetailFragment screen;
    private final boolean refresh;

    CarDistributionCallback(StockCheckDetailFragment screen, boolean refresh) {
        super(screen, screen.listView);
        this.screen = screen;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        fill(screen.results, data, SpCheckDetailResult.class, refresh);
        screen.adapter.notifyDataSetChanged();
    }
}
