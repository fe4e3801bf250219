/*
 * After the add-to-cart request succeeds, shows a short toast and asks the waiting-purchase page
 * to load its cart count again.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The offer is in the cart: the cart count reloads. */
class AddCartCallback extends ScreenCallback {

    private final PurchaseListWaitFragment screen;

    AddCartCallback(PurchaseListWaitFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("已加入购物车");
        screen.loadCartCount();
    }
}
