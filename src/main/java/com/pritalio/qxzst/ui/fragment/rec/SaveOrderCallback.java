/*
 * After the order is settled, shows a short toast and fetches the order again with
 * loadOrder(false).
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The order was settled: shows it again.
 */
class SaveOrderCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    SaveOrderCallback(OrderMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("结算成功");
        // The answer's data is not parsed; the reload supplies the updated order.
        fragment.loadOrder(false);
    }
}
