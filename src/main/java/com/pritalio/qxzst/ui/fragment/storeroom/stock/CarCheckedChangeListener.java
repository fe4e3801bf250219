package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the part's changes down reloads the first page; pulling up loads the next page. */
class CarCheckedChangeListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final ChangeRecordDetailFragment screen;

    CarCheckedChangeListener(ChangeRecordDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex = 1;
        screen.loadRecords(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        screen.pageIndex++;
        screen.loadRecords(false);
    }
}
