package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the check's parts down reloads the first page; pulling up loads the next page. */
class CheckDetailRefreshListener extends PageRefreshListener<ListView> {

    private final StockCheckDetailFragment screen;

    CheckDetailRefreshListener(StockCheckDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadDetails(firstPage);
    }
}
