package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the part's changes down reloads the first page; pulling up loads the next page. */
class ChangeRecordRefreshListener extends PageRefreshListener<ListView> {

    private final ChangeRecordDetailFragment screen;

    ChangeRecordRefreshListener(ChangeRecordDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadRecords(firstPage);
    }
}
