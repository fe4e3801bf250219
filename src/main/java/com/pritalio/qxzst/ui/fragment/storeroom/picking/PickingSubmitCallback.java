package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The part was taken out as it came in. */
class PickingSubmitCallback extends DoneCallback {

    PickingSubmitCallback(DeliveryFollowInFragment screen) {
        super(screen, "出库成功");
    }
}
