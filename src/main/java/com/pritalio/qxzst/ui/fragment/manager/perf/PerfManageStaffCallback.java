package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.pritalio.qxzst.ui.fragment.manager.ModelCallback;


/**
 * Answer to the department's staff list: the screen builds the staff names and opens the picker.
 */
class PerfManageStaffCallback extends ModelCallback {

    private final PerfManageFragment fragment;

    PerfManageStaffCallback(PerfManageFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.parseStaffList(data);
    }
}
