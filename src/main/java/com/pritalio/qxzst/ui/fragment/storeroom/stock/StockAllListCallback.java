package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list when clear, else adds to it. */
class StockAllListCallback extends ListCallback<SpShopPartResult> {

    StockAllListCallback(StockAllFragment screen, boolean clear) {
        super(screen, screen.listView, screen.parts, SpShopPartResult.class, clear, screen.adapter);
    }
}
