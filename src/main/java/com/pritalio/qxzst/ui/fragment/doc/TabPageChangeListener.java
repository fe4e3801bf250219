package com.pritalio.qxzst.ui.fragment.doc;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.fragment.rec.TabRefreshListener;

import java.util.List;

/**
 * Marks the page turned to as the adapter's selected tab (car info and owner info pagers).
 */
class TabPageChangeListener extends TabRefreshListener {

    TabPageChangeListener(ProceduresHeadFragment fragment, List fragments, FragmentViewPagerAdapter adapter) {
        super(adapter);
    }
}
