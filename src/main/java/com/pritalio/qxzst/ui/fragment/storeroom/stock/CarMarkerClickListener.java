package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list. */
class CarMarkerClickListener extends StoreroomCallback {

    private final MaterialDetailsFragment screen;

    CarMarkerClickListener(MaterialDetailsFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        fill(screen.stocks, data, SpStockResult.class, true);
        screen.adapter.notifyDataSetChanged();
    }
}
