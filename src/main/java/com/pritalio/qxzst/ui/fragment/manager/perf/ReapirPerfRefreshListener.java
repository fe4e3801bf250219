package com.pritalio.qxzst.ui.fragment.manager.perf;

/**
 * Pulling down reloads page 1 of the 施工 performance; pulling up loads the next page.
 */
class ReapirPerfRefreshListener extends PerfRefreshListener {

    ReapirPerfRefreshListener(ReapirPerfDetailFragment fragment) {
        super(() -> fragment.pageNumber, page -> fragment.pageNumber = page, fragment::loadData);
    }
}
