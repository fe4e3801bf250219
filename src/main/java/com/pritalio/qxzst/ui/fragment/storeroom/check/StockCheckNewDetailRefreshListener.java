package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the warehouse's stock down reloads the first page; pulling up loads the next page. */
class StockCheckNewDetailRefreshListener extends PageRefreshListener<ListView> {

    private final StockCheckNewDetailFragment screen;

    StockCheckNewDetailRefreshListener(StockCheckNewDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadStockDetails(firstPage);
    }
}
