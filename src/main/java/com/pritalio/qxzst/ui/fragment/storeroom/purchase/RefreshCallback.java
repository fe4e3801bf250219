package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the parts down reloads the first page; pulling up loads the next page. */
class RefreshCallback implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {

    private final PurchaseListWaitFragment screen;

    RefreshCallback(PurchaseListWaitFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        screen.pageIndex++;
        screen.loadList(false);
    }
}
