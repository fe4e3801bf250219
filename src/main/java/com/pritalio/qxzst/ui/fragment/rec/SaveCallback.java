/*
 * After the payment is saved, shows a short toast and slides a new OrderMainFragment in from the
 * left; the answer's data is unused.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The payment was taken: back to the order.
 */
class SaveCallback extends ScreenCallback {

    private final OrderBanlanceFragment fragment;

    SaveCallback(OrderBanlanceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("收银成功");
        fragment.leftIn(new OrderMainFragment());
    }
}
