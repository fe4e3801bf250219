package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The part was changed for stock. */
class LossDateHandler extends DoneCallback {

    LossDateHandler(ChangeMaterialHouseFragment screen) {
        super(screen, "换件成功");
    }
}
