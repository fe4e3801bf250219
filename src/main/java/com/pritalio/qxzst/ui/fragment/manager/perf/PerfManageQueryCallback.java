/*
 * Parses the answer as performance rows into the fragment's perfResults, clearing first when
 * replace is set, then notifies perfAdapter so the list redraws.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.model.manage.SpPerfResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * Answer to the performance query: replace starts the list afresh, otherwise rows are appended.
 */
class PerfManageQueryCallback extends ScreenCallback {

    private final PerfManageFragment fragment;
    private final boolean replace;

    PerfManageQueryCallback(PerfManageFragment fragment, boolean replace) {
        super(fragment, null, true);
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override
    protected void onData(String data) {
        List<SpPerfResult> list = JSON.parseArray(data, SpPerfResult.class);
        if (replace) {
            fragment.perfResults.clear();
        }
        // A null parse adds nothing. With replace set the list has still been cleared, so it ends
        // empty.
        if (list != null) {
            fragment.perfResults.addAll(list);
        }
        fragment.perfAdapter.notifyDataSetChanged();
    }
}
