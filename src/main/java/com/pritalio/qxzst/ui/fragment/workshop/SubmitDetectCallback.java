package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * One check item saved: its pictures are uploaded for the order and the results are reloaded.
 */
class SubmitDetectCallback extends ScreenCallback {

    private final CheckCarFragment fragment;

    SubmitDetectCallback(CheckCarFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.uploadImages(BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid());
        fragment.loadDetects();
    }
}
