/*
 * Reports a placed purchase on the purchasing page through DoneCallback, with that page's success
 * text.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The purchase order was placed. */
class SubmitCallback extends DoneCallback {

    SubmitCallback(PurchasingIAutoCity screen) {
        super(screen, "采购成功");
    }
}
