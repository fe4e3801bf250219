package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the warehouse's stock down reloads the first page; pulling up loads the next page. */
class StockCheckNewDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final StockCheckNewDetailFragment screen;

    StockCheckNewDetailRefreshListener(StockCheckNewDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadStockDetails(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadStockDetails(false);
    }
}
