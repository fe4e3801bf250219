package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The answer replaces the list unless append, else adds to it. */
class MenuItemClickListener extends StoreroomCallback {

    private final OutOfStorageDetailFragment screen;
    private final boolean append;

    MenuItemClickListener(OutOfStorageDetailFragment screen, boolean append) {
        super(screen, screen.listView);
        this.screen = screen;
        this.append = append;
    }

    @Override
    protected void onData(String data) {
        fill(screen.records, data, SpPartChangeRecordResult.class, !append);
        screen.adapter.notifyDataSetChanged();
    }
}
