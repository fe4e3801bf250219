package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

/** The order's cancel reason was saved: the list reloads, as after a cancel. */
class CarMarkerClickListener extends CarDistributionCallback {

    CarMarkerClickListener(PurchaseListDetailFragment screen) {
        super(screen);
    }
}
