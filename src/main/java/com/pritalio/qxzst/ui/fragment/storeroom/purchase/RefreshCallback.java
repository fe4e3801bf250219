package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.widget.ExpandableListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the parts down reloads the first page; pulling up loads the next page. */
class RefreshCallback extends PageRefreshListener<ExpandableListView> {

    private final PurchaseListWaitFragment screen;

    RefreshCallback(PurchaseListWaitFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadList(firstPage);
    }
}
