package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.util.ScreenCallback;

/** The stock of the part by location; the amounts typed in these rows are what goes out. */
class LoadStocksCallback extends ScreenCallback {

    private final DeliveryStorageFragment screen;

    LoadStocksCallback(DeliveryStorageFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        fill(screen.stocks, data, SpStockResult.class, true);
        screen.checkedStocks = screen.stocks;
        screen.stockAdapter.notifyDataSetChanged();
    }
}
