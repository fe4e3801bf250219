package com.pritalio.qxzst.ui.fragment.workshop;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.workshop.DetectResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The order's detect results: they fill the horizontal menu and the first one is shown.
 */
class DetectMainCallback extends ScreenCallback {

    private final CheckCarFragment fragment;

    DetectMainCallback(CheckCarFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.detectResults = JSON.parseArray(data, DetectResult.class);
        fragment.showDetects();
    }
}
