package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.pritalio.qxzst.util.ScreenCallback;


/**
 * Answer to the department's staff list: the screen builds the staff names and opens the picker.
 */
class PerfManageStaffCallback extends ScreenCallback {

    private final PerfManageFragment fragment;

    PerfManageStaffCallback(PerfManageFragment fragment) {
        super(fragment, null, true);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.parseStaffList(data);
    }
}
