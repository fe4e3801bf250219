package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the check's parts down reloads the first page; pulling up loads the next page. */
class CarCheckedChangeListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final StockCheckDetailFragment screen;

    CarCheckedChangeListener(StockCheckDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadDetails(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadDetails(false);
    }
}
