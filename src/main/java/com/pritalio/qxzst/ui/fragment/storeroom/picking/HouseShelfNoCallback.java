/*
 * Stores the shelf number picked on the change-part page in its shelfNo field, after the picker
 * shows it in shelfNoView.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The shelf the changed part goes back to. */
class HouseShelfNoCallback extends PickerChoiceCallback {

    private final ChangeMaterialHouseFragment screen;

    HouseShelfNoCallback(ChangeMaterialHouseFragment screen) {
        super(screen.shelfNoView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.shelfNo = shelfNo(obj);
    }
}
