package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.widget.ExpandableListView;

import com.pritalio.qxzst.ui.fragment.storeroom.PageRefreshListener;

/** Pulling the orders down reloads the first page; pulling up loads the next page. */
class ReturnRefreshListener extends PageRefreshListener<ExpandableListView> {

    private final PickingStateNormalReturnFragment screen;

    ReturnRefreshListener(PickingStateNormalReturnFragment screen) {
        this.screen = screen;
    }

    @Override
    protected void load(boolean firstPage) {
        screen.pageIndex = firstPage ? 1 : screen.pageIndex + 1;
        screen.loadOrders(firstPage);
    }
}
