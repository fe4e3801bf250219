/*
 * Puts the tapped employee's id and name into ErpMap, together with the current query's startDate
 * and endDate, then opens a new detail screen with rightIn.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.model.manage.SpPerfResult;

/**
 * A tapped employee opens their performance detail for the queried dates (read from ErpMap there).
 */
class PerfManageItemClickListener implements AdapterView.OnItemClickListener {

    private final PerfManageFragment fragment;

    PerfManageItemClickListener(PerfManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose item is not an SpPerfResult, a null item included, are ignored.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof SpPerfResult) {
            SpPerfResult perf = (SpPerfResult) item;
            ErpMap.putValue("empId", perf.getEmpId());
            ErpMap.putValue("empName", perf.getEmpName());
            // The values go into ErpMap before the detail screen is created, so they are present
            // when it starts.
            ErpMap.putValue("startDate", fragment.queryParams.get("startDate"));
            ErpMap.putValue("endDate", fragment.queryParams.get("endDate"));
            fragment.rightIn(new EmpPerfDetailMainFragment(), 1);
        }
    }
}
