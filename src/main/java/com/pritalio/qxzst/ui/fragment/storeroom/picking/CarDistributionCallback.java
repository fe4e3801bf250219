package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The part was changed for one bought in. */
class CarDistributionCallback extends DoneCallback {

    CarDistributionCallback(ChangeMaterialFollowInFragment screen) {
        super(screen, "换件成功");
    }
}
