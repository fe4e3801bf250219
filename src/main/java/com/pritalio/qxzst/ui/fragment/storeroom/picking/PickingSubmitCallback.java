package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The part was taken out as it came in. */
class PickingSubmitCallback extends StoreroomCallback {

    PickingSubmitCallback(DeliveryFollowInFragment screen) {
        super(screen);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("出库成功");
        screen.returnBack();
    }
}
