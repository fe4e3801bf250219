package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a search message (what = field index, obj = SearchItem) to the history page.
 */
class HistoryPageSearchHandler extends Handler {

    private final AllOrderHistoryMainChildFragment fragment;

    HistoryPageSearchHandler(AllOrderHistoryMainChildFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.updateFragmentUI(msg);
    }
}
