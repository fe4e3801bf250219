/*
 * On a successful cancel, shows a toast, resets the purchase list to page 1 and reloads it with
 * the refresh flag set; CancelReasonCallback reuses this unchanged.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The online order was cancelled: the list reloads. */
class CancelOrderCallback extends ScreenCallback {

    private final PurchaseListDetailFragment screen;

    CancelOrderCallback(PurchaseListDetailFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("取消成功");
        screen.pageIndex = 1;
        screen.loadPurchases(true);
    }
}
