package com.pritalio.qxzst.ui.fragment.manager.perf;

/**
 * Pulling down reloads page 1 of the 销售 performance; pulling up loads the next page.
 */
class SalePerfRefreshListener extends PerfRefreshListener {

    SalePerfRefreshListener(SalePerfDetailFragment fragment) {
        super(() -> fragment.pageNumber, page -> fragment.pageNumber = page, fragment::loadData);
    }
}
