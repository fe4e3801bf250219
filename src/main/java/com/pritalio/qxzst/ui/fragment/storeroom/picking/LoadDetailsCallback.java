package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.storeroom.NoWarehousingDetailResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The purchases of the part not yet received. */
class LoadDetailsCallback extends StoreroomCallback {

    private final DeliveryPurchaseOrderFragment screen;

    LoadDetailsCallback(DeliveryPurchaseOrderFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        fill(screen.noWarehousingDetails, data, NoWarehousingDetailResult.class, true);
        screen.detailAdapter.notifyDataSetChanged();
    }
}
