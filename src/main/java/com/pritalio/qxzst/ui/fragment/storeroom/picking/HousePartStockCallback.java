/*
 * Fills the change-part page's stocks list from the response, then sets the page's empty view on
 * its list and tells the stock adapter to redraw.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.util.ScreenCallback;

/** The stock of the part to change, by location. */
class HousePartStockCallback extends ScreenCallback {

    private final ChangeMaterialHouseFragment screen;

    HousePartStockCallback(ChangeMaterialHouseFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        fill(screen.stocks, data, SpStockResult.class, true);
        // Set only after the fill, so the empty view takes effect once a response has arrived.
        screen.listView.setEmptyView(screen.emptyView);
        screen.stockAdapter.notifyDataSetChanged();
    }
}
