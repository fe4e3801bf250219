/*
 * Takes the value typed for btn_overStockDeadline, puts it in postParams as overstock and submits
 * it for the selected parts. Messages with other ids are ignored. Returning true for every message
 * means the Handler's own handleMessage never runs.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;

/** The overstock deadline typed for the selected parts. */
class StockOverStockMessageCallback implements Handler.Callback {

    private final StockOverStockFragment screen;

    StockOverStockMessageCallback(StockOverStockFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == R.id.btn_overStockDeadline) {
            screen.postParams.put("overstock", msg.getData().getString("value"));
            screen.submitPartsOperation();
        }
        return true;
    }
}
