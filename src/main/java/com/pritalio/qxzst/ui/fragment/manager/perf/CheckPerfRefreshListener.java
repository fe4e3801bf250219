package com.pritalio.qxzst.ui.fragment.manager.perf;

/**
 * Pulling down reloads page 1 of the 检查 performance; pulling up loads the next page.
 */
class CheckPerfRefreshListener extends PerfRefreshListener {

    CheckPerfRefreshListener(CheckPerfDetailFragment fragment) {
        super(() -> fragment.pageNumber, page -> fragment.pageNumber = page, fragment::loadData);
    }
}
