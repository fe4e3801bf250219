package com.pritalio.qxzst.ui.fragment.manager.perf;

/**
 * Result of the 施工 tab's edit-performance dialog (see PerfEditHandler).
 */
class ReapirPerfHandler extends PerfEditHandler {

    ReapirPerfHandler(ReapirPerfDetailFragment fragment) {
        super(fragment, () -> fragment.perfResults, () -> fragment.perfAdapter);
    }
}
