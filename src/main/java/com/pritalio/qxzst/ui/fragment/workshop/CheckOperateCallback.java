package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * A pass or a rework of the selected items went through: the people concerned are told (pass when
 * path is the check-pass address, rework otherwise) and the order is reloaded.
 */
class CheckOperateCallback extends ScreenCallback {

    private final CarCheckMainFragment fragment;
    private final String path;

    CheckOperateCallback(CarCheckMainFragment fragment, String path, SpOrderItemOperateParam param) {
        super(fragment);
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    protected void onData(String data) {
        fragment.notifyRepairResult(path.equals(fragment.requestKeys.checkPassUrl) ? 1 : 0);
        fragment.loadOrder();
    }
}
