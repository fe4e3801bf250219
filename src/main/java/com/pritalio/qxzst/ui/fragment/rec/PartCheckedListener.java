/*
 * Checking the box restarts the part list, with paging reset to 1 and loadPartList(true) called;
 * unchecking does nothing.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.widget.CompoundButton;

/**
 * Choosing "from stock" reloads the parts from the first page.
 */
class PartCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final OrderUseMaterialFragment fragment;

    PartCheckedListener(OrderUseMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The page is reset before loading so the request asks for the first page.
            fragment.pageIndex = 1;
            fragment.loadPartList(true);
        }
    }
}
