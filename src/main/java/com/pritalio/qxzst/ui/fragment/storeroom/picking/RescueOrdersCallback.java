/*
 * Feeds the rescue picking page's order list and adapter through ListCallback, with no pull view
 * and the refresh flag always true.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The rescue's orders and the parts they take. */
class RescueOrdersCallback extends ListCallback<RescueOrderInfo> {

    RescueOrdersCallback(PickingStateRescueFragment screen) {
        super(screen, null, screen.rescueOrders, RescueOrderInfo.class, true, screen.adapter);
    }
}
