package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;

import java.math.BigDecimal;

/**
 * The cashier's dialogs: an amount for the chosen pay way, the discount, and the confirmed
 * payment, which is then saved.
 */
class BalanceHandler extends Handler {

    private final OrderBanlanceFragment fragment;

    BalanceHandler(OrderBanlanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.payList) {
            fragment.applyPayAmount(msg);
        } else if (msg.what == R.id.disAmtLayout) {
            fragment.paymentResult.setDiscountPrice(new BigDecimal((String) msg.obj));
            fragment.refreshSummary();
        } else if (msg.what == R.id.rightButton) {
            fragment.saveBalance();
        }
    }
}
