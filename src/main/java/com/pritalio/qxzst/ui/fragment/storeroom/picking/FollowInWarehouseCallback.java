/*
 * Stores the picked warehouse on the follow-in change screen as warehouseId, through the base's
 * warehouseId helper; the base is given warehouseView.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The warehouse the new part goes to. */
class FollowInWarehouseCallback extends PickerChoiceCallback {

    private final ChangeMaterialFollowInFragment screen;

    FollowInWarehouseCallback(ChangeMaterialFollowInFragment screen) {
        super(screen.warehouseView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.warehouseId = warehouseId(obj);
    }
}
