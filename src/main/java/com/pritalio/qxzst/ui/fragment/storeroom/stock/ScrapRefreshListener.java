package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the parts down reloads the first page; pulling up loads the next page. */
class ScrapRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final StockScrapFragment screen;

    ScrapRefreshListener(StockScrapFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadData(false);
    }
}
