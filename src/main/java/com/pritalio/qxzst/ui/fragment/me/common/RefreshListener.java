package com.pritalio.qxzst.ui.fragment.me.common;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.model.sys.param.HelpItemResult;
import com.pritalio.qxzst.ui.fragment.me.ApiConstants;

/**
 * Pulling down loads the guide entries afresh; the shown list is emptied first so the answer
 * replaces it.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    private final UserGuideFragment fragment;

    RefreshListener(UserGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.filteredItems.clear();
        fragment.sendRequest(HttpMethod.GET, ApiConstants.helpItemsUrl, HelpItemResult.class);
        refreshView.onRefreshComplete();
    }
}
