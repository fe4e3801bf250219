/*
 * Handles one page of the part list for OrderUseMaterialFragment. On success the shown list is
 * cleared and refilled, so only the latest page is listed. On failure only the pull-to-refresh
 * spinner is stopped, and the list keeps the page it had.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * A page of the shop's parts replaces the list; the refresh ends either way.
 */
class PartListCallback extends ScreenCallback {

    private final OrderUseMaterialFragment fragment;

    PartListCallback(OrderUseMaterialFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        // The refresh is ended first, so the spinner stops even if the parsing below throws.
        fragment.materialListView.onRefreshComplete();
        fragment.partList.clear();
        fragment.partList.addAll(JSON.parseArray(data, SpShopPartResult.class));
        fragment.partAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The base failure handling runs first, and then the spinner stops.
        super.onFailure(error, msg);
        fragment.materialListView.onRefreshComplete();
    }
}
