/*
 * Turns pull gestures into a pageIndex change followed by a reload through updateFragmentUI(null).
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads page 1, pull up loads the next page, with the page's current filters.
 */
class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final AllOrderHistoryMainChildFragment fragment;

    HistoryRefreshListener(AllOrderHistoryMainChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex must be set before the reload, because the page callback reads it to decide
        // whether to clear or append rows.
        fragment.pageIndex = 1;
        fragment.updateFragmentUI(null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // For example, from page 2, pulling up asks for page 3.
        fragment.pageIndex = fragment.pageIndex + 1;
        fragment.updateFragmentUI(null);
    }
}
