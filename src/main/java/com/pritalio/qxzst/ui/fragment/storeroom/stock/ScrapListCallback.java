package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list when refresh, else adds to it. */
class ScrapListCallback extends ListCallback<SpShopPartResult> {

    ScrapListCallback(StockScrapFragment screen, boolean refresh) {
        super(screen, screen.pullListView, screen.dataItems, SpShopPartResult.class, refresh, screen.adapter);
    }
}
