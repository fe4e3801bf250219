package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the orders down reloads the first page; pulling up loads the next page. */
class WarehousingCallback implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final PurchaseListDetailFragment screen;

    WarehousingCallback(PurchaseListDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadPurchases(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadPurchases(false);
    }
}
