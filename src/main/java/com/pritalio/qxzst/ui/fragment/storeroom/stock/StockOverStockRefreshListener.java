package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the parts down reloads the first page; pulling up loads the next page. */
class StockOverStockRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final StockOverStockFragment screen;

    StockOverStockRefreshListener(StockOverStockFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadList(false);
    }
}
