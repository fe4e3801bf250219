package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list when refresh, else adds to it. */
class SupplierListCallback extends ListCallback<SpSupplierResult> {

    SupplierListCallback(SupplierSelectFragment screen, boolean refresh) {
        super(screen, null, screen.supplierItems, SpSupplierResult.class, refresh, screen.supplierAdapter);
    }
}
