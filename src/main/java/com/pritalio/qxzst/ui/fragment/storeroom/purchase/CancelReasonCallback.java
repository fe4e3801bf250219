package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

/** The order's cancel reason was saved: the list reloads, as after a cancel. */
class CancelReasonCallback extends CancelOrderCallback {

    CancelReasonCallback(PurchaseListDetailFragment screen) {
        super(screen);
    }
}
