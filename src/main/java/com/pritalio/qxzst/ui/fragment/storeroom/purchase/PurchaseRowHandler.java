package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.common.cache.ErpMap;

/**
 * Messages of the purchase list (row position as arg1): what 0 cancels that order with the reason
 * in obj, what 1 opens its details.
 */
class PurchaseRowHandler extends Handler {

    private final PurchaseListDetailFragment screen;

    PurchaseRowHandler(PurchaseListDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            ErpMap.putValue("cancelItem", screen.purchaseList.get(msg.arg1));
            screen.handleCancelReason(msg);
        } else {
            ErpMap.putValue("purchaseId", screen.purchaseList.get(msg.arg1).getId());
            screen.rightIn(new PurchaseOrderDetailFragment(), 1);
        }
    }
}
