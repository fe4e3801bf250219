package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.util.ScreenCallback;

/** The supplier was set for the part: the list reloads. */
class PurchaseDetailCallback extends ScreenCallback {

    private final PurchaseListWaitFragment screen;

    PurchaseDetailCallback(PurchaseListWaitFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        screen.pageIndex = 1;
        screen.loadList(true);
    }
}
