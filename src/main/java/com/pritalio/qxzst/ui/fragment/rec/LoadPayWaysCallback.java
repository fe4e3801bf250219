/*
 * Parses the pay-way list, stores it on OrderMainFragment and only then calls showAdvanceDialog.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The pay ways, kept for later advances; then the picker opens.
 */
class LoadPayWaysCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    LoadPayWaysCallback(OrderMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.payWays = JSON.parseArray(data, PayWay.class);
        // The list is assigned before the dialog is opened.
        fragment.showAdvanceDialog();
    }
}
