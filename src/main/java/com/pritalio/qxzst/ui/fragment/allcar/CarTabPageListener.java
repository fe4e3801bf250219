package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.ui.fragment.rec.TabRefreshListener;

/**
 * Marks the page turned to as the selected tab (the fragment's adapter, built just before).
 */
class CarTabPageListener extends TabRefreshListener {

    CarTabPageListener(AllCarOrderFragment fragment) {
        super(fragment.pagerAdapter);
    }
}
