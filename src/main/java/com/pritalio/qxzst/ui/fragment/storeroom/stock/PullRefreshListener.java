package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the records down reloads the first page; pulling up loads the next page. */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final OutOfStorageDetailFragment screen;

    PullRefreshListener(OutOfStorageDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadData(true);
    }
}
