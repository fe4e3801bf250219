package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.model.storeroom.SpStockDetailResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** A page of a warehouse's stock to count: replaces the list on a refresh, else adds to it. */
class MenuItemClickListener extends StoreroomCallback {

    private final StockCheckNewDetailFragment screen;
    private final boolean refresh;

    MenuItemClickListener(StockCheckNewDetailFragment screen, boolean refresh) {
        super(screen, screen.listView);
        this.screen = screen;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        fill(screen.results, data, SpStockDetailResult.class, refresh);
        screen.adapter.notifyDataSetChanged();
    }
}
