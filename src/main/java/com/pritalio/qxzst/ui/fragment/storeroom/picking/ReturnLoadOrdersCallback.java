package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** A page of work orders with parts to return: replaces the list on a refresh, else adds to it. */
class ReturnLoadOrdersCallback extends ListCallback<UnclaimedOrderResult> {

    ReturnLoadOrdersCallback(PickingStateNormalReturnFragment screen, boolean refresh) {
        super(screen, screen.refreshList, screen.orders, UnclaimedOrderResult.class, refresh, screen.listAdapter);
    }
}
