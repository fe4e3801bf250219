package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The part was changed for one bought in. */
class FollowInChangeCallback extends DoneCallback {

    FollowInChangeCallback(ChangeMaterialFollowInFragment screen) {
        super(screen, "换件成功");
    }
}
