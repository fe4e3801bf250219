/*
 * Refills screen.warehouses from the answer, adds their worth into one total and shows it as ￥
 * followed by the sum, then redraws the grid. The house flag picks the house price view or the
 * overall price view.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.math.BigDecimal;

/** The warehouses with their part counts and worth; their total worth shows on the page. */
class StockAllStatCallback extends ScreenCallback {

    private final StockAllFragment screen;
    private final boolean house;

    StockAllStatCallback(StockAllFragment screen, boolean house) {
        super(screen);
        this.screen = screen;
        this.house = house;
    }

    @Override
    protected void onData(String data) {
        fill(screen.warehouses, data, SpWarehouseResult.class, true);
        BigDecimal worth = BigDecimal.ZERO;
        for (SpWarehouseResult warehouse : screen.warehouses) {
            // Warehouses with no worth are skipped, so an empty list or one where every worth is
            // null shows ￥0.
            if (warehouse.getWorth() != null) {
                worth = worth.add(warehouse.getWorth());
            }
        }
        (house ? screen.housePriceView : screen.allPriceView).setText("￥" + worth);
        screen.gridAdapter.notifyDataSetChanged();
    }
}
