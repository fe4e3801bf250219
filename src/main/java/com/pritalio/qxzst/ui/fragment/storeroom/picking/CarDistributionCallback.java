package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The part was changed for one bought in. */
class CarDistributionCallback extends StoreroomCallback {

    CarDistributionCallback(ChangeMaterialFollowInFragment screen) {
        super(screen);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("换件成功");
        screen.returnBack();
    }
}
