/*
 * Sets the purchase price of one adapter row from the typed text and redraws the list.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.common.cache.ErpMap;

import java.math.BigDecimal;

/** The purchase price typed for the tapped part (its index under "pos"). */
class PurchasingHandler extends Handler {

    private final PurchasingIAutoCity screen;

    PurchasingHandler(PurchasingIAutoCity screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        Integer pos = (Integer) ErpMap.getValue("pos");
        String price = msg.obj == null ? "" : msg.obj.toString().trim();
        // A missing row index or blank text leaves the prices unchanged; text such as "12.50"
        // becomes a BigDecimal of 12.50 and keeps its two decimal places.
        if (pos == null || price.isEmpty()) {
            return;
        }
        screen.adapter.getItem(pos).setPurchasePrice(new BigDecimal(price));
        screen.adapter.notifyDataSetChanged();
    }
}
