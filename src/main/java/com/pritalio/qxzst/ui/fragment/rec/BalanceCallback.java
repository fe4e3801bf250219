/*
 * Parses the order's balance into the cashier screen, shows its summary, then loads the pay ways.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.SpOrderPaymentResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The order's balance: shown, then the pay ways are loaded.
 */
class BalanceCallback extends ScreenCallback {

    private final OrderBanlanceFragment fragment;

    BalanceCallback(OrderBanlanceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.paymentResult = JSON.parseObject(LoadOrderCallback.first(data), SpOrderPaymentResult.class);
        // The summary is drawn from the new paymentResult before the pay ways are requested.
        fragment.refreshSummary();
        fragment.loadPayWays();
    }
}
