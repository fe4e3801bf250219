package com.pritalio.qxzst.ui.fragment.workshop;

import android.widget.CompoundButton;

import com.pritalio.qxzst.erp.common.cache.ErpMap;

/**
 * The status tab just checked becomes the list's status (kept as "carStatus" for the next visit)
 * and the category pages are rebuilt for it.
 */
class CarTabCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final CarListIndexMainFragment fragment;

    CarTabCheckListener(CarListIndexMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            fragment.selectedTabId = button.getId();
            ErpMap.putValue("carStatus", fragment.selectedTabId);
            fragment.initTabs();
        }
    }
}
