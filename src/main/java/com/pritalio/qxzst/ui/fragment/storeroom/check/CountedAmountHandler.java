/*
 * Applies a count typed in a dialog to the row tapped earlier. The row index comes from the shared
 * ErpMap key "pos" and the text comes from the message. The row then joins checkedItems once and
 * the list redraws.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.storeroom.SpStockDetailResult;

/**
 * The counted amount typed for the tapped row (its index under "pos"): the row takes it and counts
 * as checked.
 */
class CountedAmountHandler extends Handler {

    private final StockCheckNewDetailFragment screen;

    CountedAmountHandler(StockCheckNewDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        Integer pos = (Integer) ErpMap.getValue("pos");
        String text = msg.obj == null ? "" : msg.obj.toString().trim();
        // A missing index, an index past the end of the list, or blank text leaves everything
        // unchanged.
        if (pos == null || pos >= screen.results.size() || text.isEmpty()) {
            return;
        }
        SpStockDetailResult result = screen.results.get(pos);
        // Integer.parseInt throws NumberFormatException for text that is not a whole number, such
        // as 2.5.
        result.setStockCount(Integer.parseInt(text));
        // The contains check keeps a recounted row from being listed twice, but its new count
        // still replaces the old one.
        if (!screen.checkedItems.contains(result)) {
            screen.checkedItems.add(result);
        }
        screen.adapter.notifyDataSetChanged();
    }
}
