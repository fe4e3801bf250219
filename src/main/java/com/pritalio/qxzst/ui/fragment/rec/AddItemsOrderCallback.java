/*
 * Parses the order with its items into the added-items page and shows it. It then asks for the
 * owner's coupons, and only a reload, not the first load, tells the user the order was refreshed.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The order with its items for the added-items page: shown, then the owner's coupons are loaded.
 */
class AddItemsOrderCallback extends ScreenCallback {

    private final OrderMainAddFragment fragment;
    private final boolean firstLoad;

    AddItemsOrderCallback(OrderMainAddFragment fragment, boolean firstLoad) {
        super(fragment);
        this.fragment = fragment;
        this.firstLoad = firstLoad;
    }

    @Override
    protected void onData(String data) {
        fragment.orderAndItems = JSON.parseObject(LoadOrderCallback.first(data), OrderAndItemsResult.class);
        // The order is shown before the coupons are requested, and their answer recounts prices on
        // top of this view.
        fragment.refreshView();
        fragment.loadOwnerCoupons();
        // Only a reload shows the 工单已刷新 toast.
        if (!firstLoad) {
            ToastUtil.showShort("工单已刷新");
        }
    }
}
