package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The new part was saved. */
class WarehousingCallback extends StoreroomCallback {

    WarehousingCallback(NewMaterialFragment screen) {
        super(screen);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("新建成功");
        screen.returnBack();
    }
}
