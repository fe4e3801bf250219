/*
 * Filters the parts list to the tapped warehouse. The position indexes screen.warehouses, and that
 * warehouse's id goes into queryParams as warehouseId. The slide panel then opens and the list
 * reloads.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.view.View;
import android.widget.AdapterView;

/** A tapped warehouse: the parts list shows that warehouse's parts. */
class StockAllItemClickListener implements AdapterView.OnItemClickListener {

    private final StockAllFragment screen;

    StockAllItemClickListener(StockAllFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        screen.queryParams.put("warehouseId", String.valueOf(screen.warehouses.get(position).getId()));
        screen.showSlidePanel();
        // pageIndex is reset before loadStockList(true) so the filtered list starts at its first
        // page.
        screen.pageIndex = 1;
        screen.loadStockList(true);
    }
}
