package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The parts were received into stock. */
class WarehousingCallback extends DoneCallback {

    WarehousingCallback(PutMaterialInfoFragment screen) {
        super(screen, "入库成功");
    }
}
