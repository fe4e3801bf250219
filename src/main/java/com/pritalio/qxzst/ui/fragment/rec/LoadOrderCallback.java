package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The order with its items: shown, then the owner's packages and coupons are loaded. A reload
 * (not the first load) says so.
 */
class LoadOrderCallback extends ScreenCallback {

    private final OrderMainFragment fragment;
    private final boolean firstLoad;

    LoadOrderCallback(OrderMainFragment fragment, boolean firstLoad) {
        super(fragment);
        this.fragment = fragment;
        this.firstLoad = firstLoad;
    }

    /** The object itself, or the first of an array of them. */
    static String first(String data) {
        return data != null && data.trim().startsWith("[") ? JSON.parseArray(data).getString(0) : data;
    }

    @Override
    protected void onData(String data) {
        fragment.order = JSON.parseObject(first(data), OrderAndItemsResult.class);
        fragment.bindOrder();
        fragment.loadOwnerMeals();
        if (!firstLoad) {
            ToastUtil.showShort("工单已刷新");
        }
    }
}
