/*
 * Wires ListCallback to the detail screen's stocks list and adapter, with no list view and the
 * replace flag set. Each answer is read as SpStockResult rows.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list. */
class PartStockCallback extends ListCallback<SpStockResult> {

    PartStockCallback(MaterialDetailsFragment screen) {
        super(screen, null, screen.stocks, SpStockResult.class, true, screen.adapter);
    }
}
