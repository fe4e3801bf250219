package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The part was changed for stock. */
class HouseChangeCallback extends DoneCallback {

    HouseChangeCallback(ChangeMaterialHouseFragment screen) {
        super(screen, "换件成功");
    }
}
