/*
 * Handles a finished hand-over request: the order screen shows a short toast, then reloads its
 * order through loadOrder(false).
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The car was handed over: shows the order again.
 */
class SubmitTradeCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    SubmitTradeCallback(OrderMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("交车成功");
        // The answer text in data is not read, and the reload follows the toast.
        fragment.loadOrder(false);
    }
}
