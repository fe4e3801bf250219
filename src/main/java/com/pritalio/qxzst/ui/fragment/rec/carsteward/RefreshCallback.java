/*
 * Pages the steward client list. A pull-down resets pageIndex to 1 and loads with more false,
 * replacing the list; a pull-up increments pageIndex and loads with more true, appending to it.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the first page of clients, pulling up loads the next one.
 */
class RefreshCallback implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final CarStewardMyClientFragment fragment;

    RefreshCallback(CarStewardMyClientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadClients(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: after pages 1 and 2, a pull-up asks for page 3, and a pull-down then goes back
        // to page 1.
        fragment.pageIndex++;
        fragment.loadClients(true);
    }
}
