package com.pritalio.qxzst.ui.fragment.storeroom.stock;

/** The change to the selected parts was saved: the selection ends, as after a price change. */
class StockAllWarningCallback extends StockAllPriceCallback {

    StockAllWarningCallback(StockAllFragment screen) {
        super(screen);
    }
}
