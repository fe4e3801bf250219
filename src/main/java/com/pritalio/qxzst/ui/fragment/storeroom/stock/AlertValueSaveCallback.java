/*
 * After a saved alert-value change, a toast shows, the selection is cleared and the list reloads
 * from page 1.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The change to the selected parts was saved: the selection ends. */
class AlertValueSaveCallback extends ScreenCallback {

    private final StockAlertFragment screen;

    AlertValueSaveCallback(StockAlertFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("修改成功");
        screen.clearSelection();
        // pageIndex is reset before loadList(false), which is the same call a pull-down makes, so
        // the reload starts at the first page.
        screen.pageIndex = 1;
        screen.loadList(false);
    }
}
