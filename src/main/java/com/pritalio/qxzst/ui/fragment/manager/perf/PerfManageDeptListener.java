package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.manage.Depts;

/**
 * A picked department filters the list by it; the staff filter is cleared, since it belonged to
 * the previous department.
 */
class PerfManageDeptListener implements AdapterView.OnItemClickListener {

    private final PerfManageFragment fragment;

    PerfManageDeptListener(PerfManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Depts dept = fragment.deptList.get(position);
        fragment.deptId = dept.getId();
        fragment.departView.setText(dept.getName());
        fragment.staffView.setText("");
        fragment.queryParams.put("deptId", String.valueOf(dept.getId()));
        fragment.queryParams.remove("empId");
        fragment.queryPerf();
    }
}
