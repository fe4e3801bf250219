/*
 * Sends each settings switch's new state to the matching save or run-mode method on the fragment.
 */
package com.pritalio.qxzst.ui.fragment.me;

import android.widget.CompoundButton;

/**
 * The settings switches: teaching on/off, auto-play of messages, and the run mode (debug switch).
 */
class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingFragment fragment;

    SettingCheckListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switches are matched by identity against the fragment's fields. A change from any other
        // button does nothing.
        if (buttonView == fragment.slipSwitch) {
            fragment.saveTeachEnabled(isChecked);
        } else if (buttonView == fragment.msgPlaySwitch) {
            fragment.saveAutoPlayMsg(isChecked);
        } else if (buttonView == fragment.debugSwitch) {
            fragment.setRunMode(isChecked);
        }
    }
}
