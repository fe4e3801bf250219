package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** A page of work orders waiting for parts: replaces the list on a refresh, else adds to it. */
class LoadOrdersCallback extends StoreroomCallback {

    private final PickingStateNormalFragment screen;
    private final boolean refresh;

    LoadOrdersCallback(PickingStateNormalFragment screen, boolean refresh) {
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
