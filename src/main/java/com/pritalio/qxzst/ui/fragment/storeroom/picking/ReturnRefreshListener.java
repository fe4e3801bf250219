package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the orders down reloads the first page; pulling up loads the next page. */
class ReturnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {

    private final PickingStateNormalReturnFragment screen;

    ReturnRefreshListener(PickingStateNormalReturnFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadOrders(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        screen.pageIndex++;
        screen.loadOrders(false);
    }
}
