package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The stock of the part to change, by location. */
class PageChangeListener extends StoreroomCallback {

    private final ChangeMaterialHouseFragment screen;

    PageChangeListener(ChangeMaterialHouseFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        fill(screen.stocks, data, SpStockResult.class, true);
        screen.listView.setEmptyView(screen.emptyView);
        screen.stockAdapter.notifyDataSetChanged();
    }
}
