package com.pritalio.qxzst.ui.fragment.workshop;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordHistoryResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * A page of inspection records: a first load or pull-down replaces the list, loadMore adds the
 * page to it; the refresh ends either way.
 */
class HistoryLoadCallback extends ScreenCallback {

    private final CheckHistoryFragment fragment;
    private final boolean loadMore;

    HistoryLoadCallback(CheckHistoryFragment fragment, boolean loadMore) {
        super(fragment);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    protected void onData(String data) {
        if (!loadMore) {
            fragment.records.clear();
        }
        fragment.records.addAll(JSON.parseArray(data, DetectRecordHistoryResult.class));
        fragment.historyAdapter.notifyDataSetChanged();
        fragment.historyList.onRefreshComplete();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        fragment.historyList.onRefreshComplete();
    }
}
