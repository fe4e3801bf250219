package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The change to the selected parts was saved: the selection ends. */
class AlertStockupCallback extends ScreenCallback {

    private final StockAlertFragment screen;

    AlertStockupCallback(StockAlertFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("备货成功");
        screen.clearSelection();
    }
}
