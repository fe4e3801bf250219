/*
 * Handles a finished price-check request: the order screen shows a short toast, then reloads its
 * order through loadOrder(false).
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The checked prices were saved: shows the order again.
 */
class SubmitOrderCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    SubmitOrderCallback(OrderMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("核价成功");
        // The answer text in data is not read, and the reload follows the toast.
        fragment.loadOrder(false);
    }
}
