package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** A page of work orders with parts to return: replaces the list on a refresh, else adds to it. */
class ReturnLoadOrdersCallback extends StoreroomCallback {

    private final PickingStateNormalReturnFragment screen;
    private final boolean refresh;

    ReturnLoadOrdersCallback(PickingStateNormalReturnFragment screen, boolean refresh) {
        super(screen, screen.refreshList);
        this.screen = screen;
        this.refresh = refresh;
    }

    @Override
    protected void onData(String data) {
        fill(screen.orders, data, UnclaimedOrderResult.class, refresh);
        screen.listAdapter.notifyDataSetChanged();
    }
}
