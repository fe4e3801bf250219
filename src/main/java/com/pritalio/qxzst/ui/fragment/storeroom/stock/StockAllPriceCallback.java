/*
 * After a saved change, shows 设置成功, clears the selection and reloads from page 1 with
 * loadStockList(true), the same call a pull-down makes. StockAllWarningCallback reuses this
 * behaviour unchanged.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The change to the selected parts was saved: the selection ends. */
class StockAllPriceCallback extends ScreenCallback {

    private final StockAllFragment screen;

    StockAllPriceCallback(StockAllFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("设置成功");
        screen.clearSelection();
        screen.pageIndex = 1;
        screen.loadStockList(true);
    }
}
