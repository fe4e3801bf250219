package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Handler;
import android.os.Message;

/**
 * The price typed for the chosen part (what -1) is sent to the server.
 */
class PartMessageHandler extends Handler {

    private final OrderUseMaterialFragment fragment;

    PartMessageHandler(OrderUseMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            fragment.submitPriceUpdate(msg);
        }
    }
}
