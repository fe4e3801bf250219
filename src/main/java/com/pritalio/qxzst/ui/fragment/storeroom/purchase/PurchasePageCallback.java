package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** A page of purchase orders: replaces the list when clear, else adds to it. */
class PurchasePageCallback extends ListCallback<SpPurchaseResult> {

    PurchasePageCallback(PurchaseListDetailFragment screen, boolean clear) {
        super(screen, screen.listView, screen.purchaseList, SpPurchaseResult.class, clear, screen.adapter);
    }
}
