/*
 * Wires the purchase-order take-out page's detail list and adapter into ListCallback, with no
 * pull-to-refresh view and the refresh flag fixed at true, so each response is handled as a first
 * page.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.storeroom.NoWarehousingDetailResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The purchases of the part not yet received. */
class LoadDetailsCallback extends ListCallback<NoWarehousingDetailResult> {

    LoadDetailsCallback(DeliveryPurchaseOrderFragment screen) {
        super(screen, null, screen.noWarehousingDetails, NoWarehousingDetailResult.class, true, screen.detailAdapter);
    }
}
