/*
 * Sets the type label, updates the businessType query parameter and reruns queryPerf.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.view.View;
import android.widget.AdapterView;

/**
 * A picked business type filters the list by it; "全部" (the first entry) drops the filter.
 */
class PerfManageBusinessTypeListener implements AdapterView.OnItemClickListener {

    private final PerfManageFragment fragment;

    PerfManageBusinessTypeListener(PerfManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.businessTypeView.setText(fragment.businessTypeNames[position]);
        if (position == 0) {
            fragment.queryParams.remove("businessType");
        } else {
            // Position p maps to servicePriceList entry p - 1, matching the offset the type
            // callback builds; position 2, for example, sends the second type's id.
            fragment.queryParams.put("businessType", String.valueOf(fragment.servicePriceList.get(position - 1).getId()));
        }
        fragment.queryPerf();
    }
}
