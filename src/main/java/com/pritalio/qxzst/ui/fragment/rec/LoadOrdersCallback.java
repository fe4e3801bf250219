package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * A page of past orders: the first page replaces the list, later pages add to it; the refresh
 * ends either way.
 */
class LoadOrdersCallback extends ScreenCallback {

    private final OrderHistoryMainChildFragment fragment;

    LoadOrdersCallback(OrderHistoryMainChildFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.listView.onRefreshComplete();
        if (fragment.pageIndex == 1) {
            fragment.orders.clear();
        }
        fragment.orders.addAll(JSON.parseArray(data, SpHyOrderResult.class));
        fragment.orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        fragment.listView.onRefreshComplete();
    }
}
