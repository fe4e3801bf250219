package com.pritalio.qxzst.ui.fragment.manager.perf;

/**
 * Result of the 检查 tab's edit-performance dialog (see PerfEditHandler).
 */
class CheckPerfHandler extends PerfEditHandler {

    CheckPerfHandler(CheckPerfDetailFragment fragment) {
        super(fragment, () -> fragment.perfResults, () -> fragment.resultAdapter);
    }
}
