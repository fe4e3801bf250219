package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the check list down reloads its first page; pulling it up loads the next page. */
class CheckListRefreshListener extends PageRefreshListener<ListView> {

    private final StockCheckFragment screen;

    CheckListRefreshListener(StockCheckFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadPage(firstPage);
    }
}
