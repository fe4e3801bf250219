/*
 * Stores the parsed departments and their names on the fragment in the same order, so a picked
 * position indexes both. It then shows the picker under the department view.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.manage.Depts;
import com.pritalio.qxzst.ui.popup.OptionPicker;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * Answer to the department list: keeps it with its names and opens the department picker.
 */
class PerfManageDeptsCallback extends ScreenCallback {

    private final PerfManageFragment fragment;

    PerfManageDeptsCallback(PerfManageFragment fragment) {
        super(fragment, null, true);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.deptList = JSON.parseArray(data, Depts.class);
        // A null or empty answer shows a notice and opens no picker. deptList has already been
        // replaced by then, so any earlier list is lost.
        if (fragment.deptList == null || fragment.deptList.isEmpty()) {
            fragment.showDialog(-1, "没有部门");
            return;
        }
        fragment.deptNames = new String[fragment.deptList.size()];
        for (int i = 0; i < fragment.deptNames.length; i++) {
            fragment.deptNames[i] = fragment.deptList.get(i).getName();
        }
        new OptionPicker(fragment.deptSelectListener, fragment.deptNames).show(fragment.departView);
    }
}
