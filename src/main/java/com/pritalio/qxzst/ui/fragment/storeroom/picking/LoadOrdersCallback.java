package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** A page of work orders waiting for parts: replaces the list on a refresh, else adds to it. */
class LoadOrdersCallback extends ListCallback<UnclaimedOrderResult> {

    LoadOrdersCallback(PickingStateNormalFragment screen, boolean refresh) {
        super(screen, screen.refreshList, screen.orders, UnclaimedOrderResult.class, refresh, screen.listAdapter);
    }
}
