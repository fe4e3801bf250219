package com.pritalio.qxzst.ui.fragment.storeroom;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling a paged list down reloads its first page; pulling it up loads the next page. */
public abstract class PageRefreshListener<V extends View> implements PullToRefreshBase.OnRefreshListener2<V> {

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
        load(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
        load(false);
    }

    /** Sets the screen's page index to the first page (firstPage) or the next one, and loads it. */
    protected abstract void load(boolean firstPage);
}
