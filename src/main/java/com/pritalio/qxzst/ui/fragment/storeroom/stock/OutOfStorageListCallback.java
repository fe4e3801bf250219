package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list unless append, else adds to it. */
class OutOfStorageListCallback extends ListCallback<SpPartChangeRecordResult> {

    OutOfStorageListCallback(OutOfStorageDetailFragment screen, boolean append) {
        super(screen, screen.listView, screen.records, SpPartChangeRecordResult.class, !append, screen.adapter);
    }
}
