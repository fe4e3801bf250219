package com.pritalio.qxzst.ui.fragment.msg;

import android.widget.CompoundButton;

/**
 * Checking the "对讲" tab leaves the notice list for the colleague list.
 */
class NoticeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final NoticeFragment fragment;

    NoticeCheckedListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.showFragment(new MsgIndexFragment());
        }
    }
}
