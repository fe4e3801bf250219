/*
 * Feeds one page of 销售 performance into its tab, with the same setup as the 施工 callback. The tab's
 * page number and five sale totals come from the fragment and the stat.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.pritalio.qxzst.erp.model.manage.SpEmpPerfStatResult;

/**
 * Answer to one page of 销售 performance (see PerfDataCallback).
 */
class SalePerfDataCallback extends PerfDataCallback<SalePerfDetailFragment> {

    SalePerfDataCallback(SalePerfDetailFragment fragment, boolean replace) {
        // The getters read perfResults and perfAdapter from the fragment each time they are
        // called, not once here.
        super(fragment, fragment.refreshListView, replace, () -> fragment.perfResults, () -> fragment.perfAdapter);
    }

    @Override
    int pageNumber() {
        return fragment.pageNumber;
    }

    @Override
    void showStat(SpEmpPerfStatResult stat) {
        // Unlike the 施工 tab, the sale totals show the order count as well as the item count.
        fragment.orderCountView.setText(text(stat.getOrderCount()));
        fragment.orderItemsView.setText(text(stat.getItemCount()));
        fragment.orderAmtView.setText(text(stat.getTotalFee()));
        fragment.orderAmtReturnView.setText(text(stat.getTotalProfit()));
        fragment.orderPerfView.setText(text(stat.getTotalPerf()));
    }
}
