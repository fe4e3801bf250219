package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the parts down reloads the first page; pulling up loads the next page. */
class StockAllRefreshListener extends PageRefreshListener<ListView> {

    private final StockAllFragment screen;

    StockAllRefreshListener(StockAllFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadStockList(firstPage);
    }
}
