package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The part was taken out from a purchase. */
class SubmitCallback extends DoneCallback {

    SubmitCallback(DeliveryPurchaseOrderFragment screen) {
        super(screen, "出库成功");
    }
}
