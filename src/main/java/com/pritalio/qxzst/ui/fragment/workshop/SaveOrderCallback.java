package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The selected items were taken: says so and reloads the items left.
 */
class SaveOrderCallback extends ScreenCallback {

    private final WaitRepairMainFragment fragment;

    SaveOrderCallback(WaitRepairMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("领工成功");
        fragment.loadOrder();
    }
}
