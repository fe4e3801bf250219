package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The part was taken out of stock. */
class SubmitResultCallback extends DoneCallback {

    SubmitResultCallback(DeliveryStorageFragment screen) {
        super(screen, "出库成功");
    }
}
