/*
 * Loads one page of the parts to purchase into the waiting page's groupedParts, then shows the
 * empty view only if the list ended up empty, and redraws the adapter.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.util.ScreenCallback;

/** A page of parts to purchase: replaces the list on a refresh, else adds to it. */
class PurchaseListCallback extends ScreenCallback {

    private final PurchaseListWaitFragment screen;
    private final boolean refresh;

    PurchaseListCallback(PurchaseListWaitFragment screen, boolean refresh) {
        super(screen, screen.listView);
        this.screen = screen;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        fill(screen.groupedParts, data, SpDemandPartResult.class, refresh);
        // Checked after the fill, so an empty later page still shows the rows kept from earlier
        // pages.
        screen.emptyView.setVisibility(screen.groupedParts.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        screen.adapter.notifyDataSetChanged();
    }
}
