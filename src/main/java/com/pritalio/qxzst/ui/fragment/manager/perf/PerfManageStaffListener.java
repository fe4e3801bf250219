/*
 * Sets the staff label, updates the empId query parameter and reruns queryPerf.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.model.manage.ShopEmpResult;

/**
 * A picked employee filters the list by them; the first entry "全部" drops the employee filter.
 */
class PerfManageStaffListener implements AdapterView.OnItemClickListener {

    private final PerfManageFragment fragment;

    PerfManageStaffListener(PerfManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.staffView.setText(fragment.staffNames[position]);
        if (position == 0) {
            fragment.queryParams.remove("empId");
        } else {
            // Position p is staffList entry p - 1, because the picker's slot 0 is the no-filter
            // entry; position 1, for example, sends the first employee's empId.
            ShopEmpResult emp = fragment.staffList.get(position - 1);
            fragment.queryParams.put("empId", String.valueOf(emp.getEmpId()));
        }
        fragment.queryPerf();
    }
}
