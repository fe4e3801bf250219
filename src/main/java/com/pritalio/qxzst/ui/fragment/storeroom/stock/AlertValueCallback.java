package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;

/** Values typed for the selected parts: a new alert value, or an amount to stock up. */
class AlertValueCallback implements Handler.Callback {

    private final StockAlertFragment screen;

    AlertValueCallback(StockAlertFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == R.id.btn_modifyAlertValue) {
            screen.batchParams.put("warningValue", msg.getData().getString("value"));
            screen.submitBatch();
        } else if (msg.what == R.id.btn_stockup) {
            screen.stockupParams.put("amount", msg.getData().getInt("value"));
            screen.submitStockup();
        }
        return true;
    }
}
