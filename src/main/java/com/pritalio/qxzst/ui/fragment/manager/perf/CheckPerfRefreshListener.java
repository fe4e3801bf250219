package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads page 1 of the 检查 performance; pulling up loads the next page.
 */
class CheckPerfRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final CheckPerfDetailFragment fragment;

    CheckPerfRefreshListener(CheckPerfDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageNumber = 1;
        fragment.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageNumber++;
        fragment.loadData(false);
    }
}
