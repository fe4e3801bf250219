package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads page 1 of the 销售 performance; pulling up loads the next page.
 */
class SalePerfRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final SalePerfDetailFragment fragment;

    SalePerfRefreshListener(SalePerfDetailFragment fragment) {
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
