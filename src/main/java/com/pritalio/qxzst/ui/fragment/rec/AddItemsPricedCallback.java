/*
 * After the added items' prices are checked, confirms it and returns to the order screen.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The added items' prices were checked: back to the order.
 */
class AddItemsPricedCallback extends ScreenCallback {

    private final OrderMainAddFragment fragment;

    AddItemsPricedCallback(OrderMainAddFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("核价成功");
        // A new OrderMainFragment is opened with leftIn to go back.
        fragment.leftIn(new OrderMainFragment());
    }
}
