/*
 * After a quote is confirmed, shows a toast, sets the waiting list back to page 1 and reloads it
 * as a refresh, so the list is rebuilt from its first page.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The supplier's quote was confirmed: the list reloads. */
class ConfirmDetailCallback extends ScreenCallback {

    private final PurchaseListWaitFragment screen;

    ConfirmDetailCallback(PurchaseListWaitFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("确认成功");
        screen.pageIndex = 1;
        screen.loadList(true);
    }
}
