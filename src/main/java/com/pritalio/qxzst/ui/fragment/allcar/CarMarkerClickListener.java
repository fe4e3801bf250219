package com.pritalio.qxzst.ui.fragment.allcar;

import android.widget.CompoundButton;

/**
 * Checking the right (出厂) tab opens the order history.
 */
class CarMarkerClickListener implements CompoundButton.OnCheckedChangeListener {

    private final AllCarOrderFragment fragment;

    CarMarkerClickListener(AllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            fragment.setupTeachBar();
        }
    }
}
