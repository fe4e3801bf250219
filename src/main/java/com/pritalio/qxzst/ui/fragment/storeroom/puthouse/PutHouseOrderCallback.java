package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import com.pritalio.qxzst.ui.fragment.storeroom.purchase.PurchaseOrderCallback;

/** The purchase order to receive: its head fields and its parts. */
class PutHouseOrderCallback extends PurchaseOrderCallback {

    PutHouseOrderCallback(PutMaterialInfoFragment screen) {
        super(screen, screen.orderNoView, screen.supplierNameView, screen.purchaseNameView,
                screen.purchaseTimeView, screen.remarkView, screen.details, screen.detailAdapter);
    }
}
