package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Handler;
import android.os.Message;

/**
 * Any message reloads the past orders from the first page.
 */
class RefreshHandler extends Handler {

    private final OrderHistoryMainChildFragment fragment;

    RefreshHandler(OrderHistoryMainChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.pageIndex = 1;
        fragment.loadOrders(fragment.createQueryParam(), true);
    }
}
