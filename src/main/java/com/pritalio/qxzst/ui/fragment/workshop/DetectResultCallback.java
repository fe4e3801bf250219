package com.pritalio.qxzst.ui.fragment.workshop;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.workshop.DetectDetl;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The details a check item can take: kept in detailList and offered in the print dialog.
 */
class DetectResultCallback extends ScreenCallback {

    private final CheckCarFragment fragment;

    DetectResultCallback(CheckCarFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.detailList = JSON.parseArray(data, DetectDetl.class);
        fragment.showPrintDialog(fragment.detailList);
    }
}
