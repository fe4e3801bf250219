/*
 * Feeds one page of 施工 performance into its tab by handing the shared PerfDataCallback the tab's
 * list view, the replace flag, and getters for the results list and adapter. It then writes four
 * totals into the tab's views.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.pritalio.qxzst.erp.model.manage.SpEmpPerfStatResult;

/**
 * Answer to one page of 施工 performance (see PerfDataCallback).
 */
class ReapirPerfDataCallback extends PerfDataCallback<ReapirPerfDetailFragment> {

    ReapirPerfDataCallback(ReapirPerfDetailFragment fragment, boolean replace) {
        // The lambdas read the fragment's fields at call time, so they see a list or adapter that
        // was set after this callback was built.
        super(fragment, fragment.refreshListView, replace, () -> fragment.perfResults, () -> fragment.perfAdapter);
    }

    @Override
    int pageNumber() {
        return fragment.pageNumber;
    }

    @Override
    void showStat(SpEmpPerfStatResult stat) {
        // Item count, total performance, total fee and total profit each pass through text()
        // before display.
        fragment.repairItemCountView.setText(text(stat.getItemCount()));
        fragment.repairPerfView.setText(text(stat.getTotalPerf()));
        fragment.repairAmtView.setText(text(stat.getTotalFee()));
        fragment.repairAmtReturnView.setText(text(stat.getTotalProfit()));
    }
}
