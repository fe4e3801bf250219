/*
 * Binds the shared page callback to the 检查 fragment. Its list, adapter and page number are passed
 * as suppliers, so they are read when the answer arrives. showStat writes the four totals into the
 * header views.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.pritalio.qxzst.erp.model.manage.SpEmpPerfStatResult;

/**
 * Answer to one page of 检查 performance (see PerfDataCallback).
 */
class CheckPerfDataCallback extends PerfDataCallback<CheckPerfDetailFragment> {

    CheckPerfDataCallback(CheckPerfDetailFragment fragment, boolean replace) {
        super(fragment, fragment.refreshListView, replace, () -> fragment.perfResults, () -> fragment.resultAdapter);
    }

    @Override
    int pageNumber() {
        return fragment.pageNumber;
    }

    @Override
    void showStat(SpEmpPerfStatResult stat) {
        // Null totals show as "0" through text().
        fragment.checkOrderAmtView.setText(text(stat.getTotalFee()));
        fragment.checkOrderAmtReturnView.setText(text(stat.getTotalProfit()));
        fragment.checkCountView.setText(text(stat.getOrderCount()));
        fragment.checkPerfView.setText(text(stat.getTotalPerf()));
    }
}
