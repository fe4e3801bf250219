package com.pritalio.qxzst.ui.fragment.msg;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Rebinds the visible colleague rows once a scroll comes to rest, so avatars skipped while
 * flinging are shown.
 */
class ColleagueScrollListener implements AbsListView.OnScrollListener {

    private final MsgIndexFragment fragment;

    ColleagueScrollListener(MsgIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && fragment.isAdded() && view.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) view.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
