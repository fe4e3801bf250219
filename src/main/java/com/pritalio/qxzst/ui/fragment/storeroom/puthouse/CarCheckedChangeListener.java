package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the orders down reloads the first page; pulling up loads the next page. */
class CarCheckedChangeListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final MaterialPutHouseDetailFragment screen;

    CarCheckedChangeListener(MaterialPutHouseDetailFragment screen) {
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
