/*
 * Stores the id of the warehouse picked on the change-part page in its warehouseId field, after
 * the picker has shown the warehouse name in warehouseView.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The warehouse the changed part goes back to. */
class HouseWarehouseCallback extends PickerChoiceCallback {

    private final ChangeMaterialHouseFragment screen;

    HouseWarehouseCallback(ChangeMaterialHouseFragment screen) {
        super(screen.warehouseView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.warehouseId = warehouseId(obj);
    }
}
