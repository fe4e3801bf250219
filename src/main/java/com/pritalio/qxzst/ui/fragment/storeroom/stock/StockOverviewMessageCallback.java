package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Handler;
import android.os.Message;

/** Hands a head button's word (obj) to the page shown. */
class StockOverviewMessageCallback extends Handler {

    private final StockOverviewFragment screen;

    StockOverviewMessageCallback(StockOverviewFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        screen.tabFragments.get(screen.tabIndex).updateFragmentUI(msg.obj);
    }
}
