package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.model.storeroom.SpCheckResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** A page of stock checks: replaces the list on a refresh, else adds to it. */
class CheckListCallback extends ListCallback<SpCheckResult> {

    CheckListCallback(StockCheckFragment screen, boolean refresh) {
        super(screen, screen.listView, screen.results, SpCheckResult.class, refresh, screen.adapter);
    }
}
