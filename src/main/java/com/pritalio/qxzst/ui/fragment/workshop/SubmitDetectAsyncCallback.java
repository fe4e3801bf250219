package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * "All OK" saved for the selected result: says so and reloads the results.
 */
class SubmitDetectAsyncCallback extends ScreenCallback {

    private final CheckCarFragment fragment;

    SubmitDetectAsyncCallback(CheckCarFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("保存成功");
        fragment.loadDetects();
    }
}
