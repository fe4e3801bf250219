package com.pritalio.qxzst.ui.fragment.msg;

import android.widget.CompoundButton;

/**
 * Checking the "消息" tab leaves the colleague list for the notice list.
 */
class MsgIndexCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final MsgIndexFragment fragment;

    MsgIndexCheckedListener(MsgIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.showFragment(new NoticeFragment());
        }
    }
}
