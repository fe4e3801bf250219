package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.CompoundButton;

/** Showing parts without stock or not: the list reloads from its first page. */
class AlertZeroStockListener implements CompoundButton.OnCheckedChangeListener {

    private final StockAlertFragment screen;

    AlertZeroStockListener(StockAlertFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.queryParams.put("nonzero", isChecked ? "" : "yes");
        screen.pageIndex = 1;
        screen.loadList(false);
    }
}
