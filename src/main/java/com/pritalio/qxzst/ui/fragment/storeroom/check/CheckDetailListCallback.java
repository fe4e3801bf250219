package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.model.storeroom.SpCheckDetailResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** A page of a check's parts: replaces the list on a refresh, else adds to it. */
class CheckDetailListCallback extends ListCallback<SpCheckDetailResult> {

    CheckDetailListCallback(StockCheckDetailFragment screen, boolean refresh) {
        super(screen, screen.listView, screen.results, SpCheckDetailResult.class, refresh, screen.adapter);
    }
}
