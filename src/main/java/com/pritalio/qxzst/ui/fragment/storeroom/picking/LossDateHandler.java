package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The part was changed for stock. */
class LossDateHandler extends StoreroomCallback {

    LossDateHandler(ChangeMaterialHouseFragment screen) {
        super(screen);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("换件成功");
        screen.returnBack();
    }
}
