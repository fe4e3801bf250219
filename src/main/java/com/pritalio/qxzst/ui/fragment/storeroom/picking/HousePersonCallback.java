/*
 * Records the employee picked on the change-part page as its personId, using -1 when that employee
 * has no id.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The employee responsible for the change. */
class HousePersonCallback extends PickerChoiceCallback {

    private final ChangeMaterialHouseFragment screen;

    HousePersonCallback(ChangeMaterialHouseFragment screen) {
        super(screen.personView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.personId = empId(obj);
    }
}
