package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the parts down reloads the first page; pulling up loads the next page. */
class StockAllRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final StockAllFragment screen;

    StockAllRefreshListener(StockAllFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadStockList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadStockList(false);
    }
}
