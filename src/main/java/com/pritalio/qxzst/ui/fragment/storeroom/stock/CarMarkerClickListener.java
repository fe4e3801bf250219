package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list. */
class CarMarkerClickListener extends ListCallback<SpStockResult> {

    CarMarkerClickListener(MaterialDetailsFragment screen) {
        super(screen, null, screen.stocks, SpStockResult.class, true, screen.adapter);
    }
}
