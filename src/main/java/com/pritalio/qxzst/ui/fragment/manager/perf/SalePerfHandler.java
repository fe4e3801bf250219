package com.pritalio.qxzst.ui.fragment.manager.perf;

/**
 * Result of the 销售 tab's edit-performance dialog (see PerfEditHandler).
 */
class SalePerfHandler extends PerfEditHandler {

    SalePerfHandler(SalePerfDetailFragment fragment) {
        super(fragment, () -> fragment.perfResults, () -> fragment.perfAdapter);
    }
}
