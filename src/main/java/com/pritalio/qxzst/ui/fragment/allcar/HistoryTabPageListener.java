package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.rec.TabRefreshListener;

/**
 * Marks the history page turned to as the adapter's selected tab.
 */
class HistoryTabPageListener extends TabRefreshListener {

    HistoryTabPageListener(AllOrderHistoryMainFragment fragment, FragmentViewPagerAdapter adapter) {
        super(adapter);
    }
}
