/*
 * Handles the load of one tab's car list: a successful answer is parsed into SpCarsResult rows
 * that replace the list's contents, and both success and failure end the pull-to-refresh spinner.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The cars of the tab: they replace the rows shown; the refresh ends either way.
 */
class CarOrdersCallback extends ScreenCallback {

    private final AllCarOrderListFragment fragment;

    CarOrdersCallback(AllCarOrderListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        // The parsed list is also kept in loadedCars; a null parse leaves the shown list empty
        // instead of failing.
        fragment.loadedCars = JSON.parseArray(data, SpCarsResult.class);
        fragment.carOrders.clear();
        if (fragment.loadedCars != null) {
            fragment.carOrders.addAll(fragment.loadedCars);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        fragment.listView.onRefreshComplete();
    }
}
