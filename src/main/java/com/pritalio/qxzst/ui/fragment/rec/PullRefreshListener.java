package com.pritalio.qxzst.ui.fragment.rec;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling at the end of the past orders loads the next page.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    private final OrderHistoryMainChildFragment fragment;

    PullRefreshListener(OrderHistoryMainChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex++;
        fragment.loadOrders(fragment.createQueryParam(), false);
    }
}
