/*
 * After the order's items are saved, shows a short toast and has the order screen reload its order
 * through loadOrder(false).
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The order's items were saved: shows the order again.
 */
class UpdateOrderItemCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    UpdateOrderItemCallback(OrderMainFragment fragment, int position) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("保存成功");
        fragment.loadOrder(false);
    }
}
