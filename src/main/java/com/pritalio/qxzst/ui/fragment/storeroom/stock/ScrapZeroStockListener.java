package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.widget.CompoundButton;

/** Showing parts without stock or not: the list reloads from its first page. */
class ScrapZeroStockListener implements CompoundButton.OnCheckedChangeListener {

    private final StockScrapFragment screen;

    ScrapZeroStockListener(StockScrapFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.queryParams.put("nonzero", isChecked ? "" : "yes");
        screen.pageIndex = 1;
        screen.loadData(true);
    }
}
