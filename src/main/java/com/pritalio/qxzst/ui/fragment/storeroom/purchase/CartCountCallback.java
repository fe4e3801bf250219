/*
 * Counts the entries of the JSON array in the response and shows that number on the cart view,
 * hiding the view when the count is zero.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.util.ScreenCallback;

/** The parts in the cart: their number shows on the cart button. */
class CartCountCallback extends ScreenCallback {

    private final PurchaseListWaitFragment screen;

    CartCountCallback(PurchaseListWaitFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        // A null response counts as 0, so the view is hidden.
        int count = data == null ? 0 : JSON.parseArray(data).size();
        screen.carNumView.setText(String.valueOf(count));
        screen.carNumView.setVisibility(count > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
