package com.pritalio.qxzst.ui.fragment.manager.order;

import android.widget.CompoundButton;

/**
 * Unchecking the "出厂" tab (the "在厂" tab taken) goes back to the orders in the factory.
 */
class InFactoryTabCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final BossAllOrderHistoryMainFragment fragment;

    InFactoryTabCheckListener(BossAllOrderHistoryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            fragment.returnBack();
        }
    }
}
