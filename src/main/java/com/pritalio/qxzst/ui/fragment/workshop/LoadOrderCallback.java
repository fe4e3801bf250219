/*
 * Parses the response as UnrepairResult records, stores the first as unrepairResult, then calls
 * showOrder.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.workshop.UnrepairResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * The order with the items that can be taken: fills the screen.
 */
class LoadOrderCallback extends ScreenCallback {

    private final WaitRepairMainFragment fragment;

    LoadOrderCallback(WaitRepairMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<UnrepairResult> results = JSON.parseArray(data, UnrepairResult.class);
        // A null or empty list keeps the earlier unrepairResult and screen. Only the first record
        // is ever used.
        if (results != null && !results.isEmpty()) {
            fragment.unrepairResult = results.get(0);
            fragment.showOrder();
        }
    }
}
