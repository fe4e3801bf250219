package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the check list down reloads its first page; pulling it up loads the next page. */
class WarehousingCallback implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final StockCheckFragment screen;

    WarehousingCallback(StockCheckFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadPage(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadPage(false);
    }
}
