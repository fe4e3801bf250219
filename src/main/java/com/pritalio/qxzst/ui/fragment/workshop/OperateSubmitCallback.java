package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * An operation on the selected items (start, pause, help, finish) went through: the order is
 * reloaded (whatever the url of the operation was).
 */
class OperateSubmitCallback extends ScreenCallback {

    private final RepairingMainFragment fragment;

    OperateSubmitCallback(RepairingMainFragment fragment, String url) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("操作成功");
        fragment.loadOrder();
    }
}
