package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list when pullDown, else adds to it. */
class CarDistributionCallback extends StoreroomCallback {

    private final ChangeRecordDetailFragment screen;
    private final boolean pullDown;

    CarDistributionCallback(ChangeRecordDetailFragment screen, boolean pullDown) {
        super(screen, screen.listView);
        this.screen = screen;
        this.pullDown = pullDown;
    }

    @Override
    protected void onData(String data) {
        fill(screen.records, data, SpPartChangeRecordResult.class, pullDown);
        screen.adapter.notifyDataSetChanged();
    }
}
