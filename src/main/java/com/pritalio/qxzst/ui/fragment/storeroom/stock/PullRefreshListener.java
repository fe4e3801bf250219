package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the records down reloads the first page; pulling up loads the next page. */
class PullRefreshListener extends PageRefreshListener<ListView> {

    private final OutOfStorageDetailFragment screen;

    PullRefreshListener(OutOfStorageDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadData(!firstPage);
    }
}
