package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.model.storeroom.SpStockDetailResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** A page of a warehouse's stock to count: replaces the list on a refresh, else adds to it. */
class NewCheckStockListCallback extends ListCallback<SpStockDetailResult> {

    NewCheckStockListCallback(StockCheckNewDetailFragment screen, boolean refresh) {
        super(screen, screen.listView, screen.results, SpStockDetailResult.class, refresh, screen.adapter);
    }
}
