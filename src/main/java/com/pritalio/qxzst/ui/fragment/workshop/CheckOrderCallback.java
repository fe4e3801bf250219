/*
 * Parses the response as RepairResult records, keeps the first as the fragment's repairResult,
 * then calls showOrder.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * The order waiting for its quality check: fills the screen.
 */
class CheckOrderCallback extends ScreenCallback {

    private final CarCheckMainFragment fragment;

    CheckOrderCallback(CarCheckMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<RepairResult> results = JSON.parseArray(data, RepairResult.class);
        // A null or empty list leaves the earlier repairResult and screen as they were. Records
        // after the first are ignored.
        if (results != null && !results.isEmpty()) {
            fragment.repairResult = results.get(0);
            fragment.showOrder();
        }
    }
}
