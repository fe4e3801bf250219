package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * A date picked into either field queries the list again for the new range.
 */
class PerfManageDateListener implements CallBackInterface {

    private final PerfManageFragment fragment;

    PerfManageDateListener(PerfManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        fragment.queryPerf();
        return null;
    }
}
