package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.rec.TabRefreshListener;

/**
 * Marks the page turned to as the adapter's selected tab.
 */
class TabPageChangeListener extends TabRefreshListener {

    TabPageChangeListener(CarListIndexMainFragment fragment, FragmentViewPagerAdapter adapter) {
        super(adapter);
    }
}
