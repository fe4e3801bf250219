package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list when resetList, else adds to it. */
class StockOverStockListCallback extends ListCallback<SpShopPartResult> {

    StockOverStockListCallback(StockOverStockFragment screen, boolean resetList) {
        super(screen, screen.listView, screen.parts, SpShopPartResult.class, resetList, screen.adapter);
    }
}
