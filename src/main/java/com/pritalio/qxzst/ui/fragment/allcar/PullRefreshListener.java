/*
 * Reloads the tab's car list on a pull, passing false so no loading dialog appears while the
 * list's own spinner runs.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the tab's cars without the loading dialog.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    private final AllCarOrderListFragment fragment;

    PullRefreshListener(AllCarOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The query is rebuilt on each pull, so the current filters apply.
        fragment.loadOrders(fragment.buildQueryParam(), false);
    }
}
