package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The purchase order was placed. */
class SubmitCallback extends StoreroomCallback {

    SubmitCallback(PurchasingIAutoCity screen) {
        super(screen);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("采购成功");
        screen.returnBack();
    }
}
