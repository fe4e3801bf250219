/*
 * Reports a saved new part through DoneCallback, with the message 新建成功, on the new-part screen.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;

/** The new part was saved. */
class NewPartSaveCallback extends DoneCallback {

    NewPartSaveCallback(NewMaterialFragment screen) {
        super(screen, "新建成功");
    }
}
