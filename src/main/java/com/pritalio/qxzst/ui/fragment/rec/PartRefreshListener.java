/*
 * Pages through the parts by moving OrderUseMaterialFragment.pageIndex one step and then calling
 * loadPartList(false).
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down shows the page before, pulling up the page after.
 */
class PartRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final OrderUseMaterialFragment fragment;

    PartRefreshListener(OrderUseMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Each pull changes the page by exactly one before the reload, and PartListCallback then
        // replaces the list with that page.
        fragment.pageIndex--;
        fragment.loadPartList(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex++;
        fragment.loadPartList(false);
    }
}
