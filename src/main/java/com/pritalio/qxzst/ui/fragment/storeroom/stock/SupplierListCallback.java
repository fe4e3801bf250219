package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list when refresh, else adds to it. */
class SupplierListCallback extends StoreroomCallback {

    private final SupplierSelectFragment screen;
    private final boolean refresh;

    SupplierListCallback(SupplierSelectFragment screen, boolean refresh) {
        super(screen);
        this.screen = screen;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        fill(screen.supplierItems, data, SpSupplierResult.class, refresh);
        screen.supplierAdapter.notifyDataSetChanged();
    }
}
