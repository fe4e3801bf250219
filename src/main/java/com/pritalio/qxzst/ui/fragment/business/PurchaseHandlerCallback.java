/*
 * Takes address messages, stores the address as the fragment's selected address and fills the
 * address view from it.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;

/**
 * A receipt address handed to the order (msg.obj) becomes its delivery address.
 */
class PurchaseHandlerCallback extends Handler {

    private final PurchaseOrderFragment fragment;

    PurchaseHandlerCallback(PurchaseOrderFragment fragment) {
        // Bound to the main looper, so the view update runs on the UI thread whichever thread
        // sends the message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages whose obj is not an address, null included, are ignored.
        if (msg.obj instanceof ReceiptAddrResult) {
            fragment.selectedAddress = (ReceiptAddrResult) msg.obj;
            fragment.fillAddress(fragment.selectedAddress);
        }
    }
}
