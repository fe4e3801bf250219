package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a search message (what = field index, obj = SearchItem) to the history page.
 */
class NewCustomerMarkerClickListener extends Handler {

    private final AllOrderHistoryMainChildFragment fragment;

    NewCustomerMarkerClickListener(AllOrderHistoryMainChildFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.updateFragmentUI(msg);
    }
}
