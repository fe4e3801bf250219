package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list unless append, else adds to it. */
class LoadListCallback extends ListCallback<SpShopPartResult> {

    LoadListCallback(StockAlertFragment screen, boolean append) {
        super(screen, screen.listView, screen.stocks, SpShopPartResult.class, !append, screen.adapter);
    }
}
