package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The parts were received into stock. */
class WarehousingCallback extends StoreroomCallback {

    WarehousingCallback(PutMaterialInfoFragment screen) {
        super(screen);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("入库成功");
        screen.returnBack();
    }
}
