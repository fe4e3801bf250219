package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import android.widget.ListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the orders down reloads the first page; pulling up loads the next page. */
class PutHouseRefreshListener extends PageRefreshListener<ListView> {

    private final MaterialPutHouseDetailFragment screen;

    PutHouseRefreshListener(MaterialPutHouseDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadData(firstPage);
    }
}
