package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the parts down reloads the first page; pulling up loads the next page. */
class AlertRefreshListener extends PageRefreshListener<ListView> {

    private final StockAlertFragment screen;

    AlertRefreshListener(StockAlertFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadList(!firstPage);
    }
}
