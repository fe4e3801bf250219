package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.model.storeroom.SpCheckResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** A page of stock checks: replaces the list on a refresh, else adds to it. */
class CustomerDistributionCallback extends StoreroomCallback {

    private final StockCheckFragment screen;
    private final boolean refresh;

    CustomerDistributionCallback(StockCheckFragment screen, boolean refresh) {
        super(screen, screen.listView);
        this.screen = screen;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        fill(screen.results, data, SpCheckResult.class, refresh);
        screen.adapter.notifyDataSetChanged();
    }
}
