package com.pritalio.qxzst.ui.fragment.workshop;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the history from page 1; pull up asks for the next page and adds it.
 */
class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final CheckHistoryFragment fragment;

    HistoryRefreshListener(CheckHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadHistory(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = fragment.pageIndex + 1;
        fragment.loadHistory(true);
    }
}
