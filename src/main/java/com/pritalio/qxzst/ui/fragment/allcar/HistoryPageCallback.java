/*
 * Handles one page of the history list. The fragment's pageIndex, set before the request, decides
 * whether the answer replaces or extends the rows; the refresh spinner stops on success and on
 * failure.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * A page of past orders: page 1 replaces the rows, a later page adds to them; the refresh ends
 * either way.
 */
class HistoryPageCallback extends ScreenCallback {

    private final AllOrderHistoryMainChildFragment fragment;

    HistoryPageCallback(AllOrderHistoryMainChildFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        // Example: pageIndex 1 clears the rows and then adds page one; pageIndex 3 appends to the
        // rows of pages one and two. A null parse on page 1 still leaves the list cleared.
        if (fragment.pageIndex == 1) {
            fragment.orders.clear();
        }
        List<SpHyOrderResult> page = JSON.parseArray(data, SpHyOrderResult.class);
        if (page != null) {
            fragment.orders.addAll(page);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.pullListView.onRefreshComplete();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        fragment.pullListView.onRefreshComplete();
    }
}
