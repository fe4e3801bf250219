package com.pritalio.qxzst.ui.fragment.msg;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the first page of notices; pulling up asks for the page after the last one
 * loaded.
 */
class NoticeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final NoticeFragment fragment;

    NoticeRefreshListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadNotices(1, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadNotices(fragment.pageIndex + 1, false);
    }
}
