package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.ui.fragment.storeroom.ListCallback;

/** The answer replaces the list when pullDown, else adds to it. */
class ChangeRecordListCallback extends ListCallback<SpPartChangeRecordResult> {

    ChangeRecordListCallback(ChangeRecordDetailFragment screen, boolean pullDown) {
        super(screen, screen.listView, screen.records, SpPartChangeRecordResult.class, pullDown, screen.adapter);
    }
}
