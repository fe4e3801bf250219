/*
 * Stores the id of the employee picked on the follow-in take-out page as pickerId, -1 when that
 * employee has no id.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The employee who takes the part. */
class PickerSelectCallback extends PickerChoiceCallback {

    private final DeliveryFollowInFragment screen;

    PickerSelectCallback(DeliveryFollowInFragment screen) {
        super(screen.pickingText);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.pickerId = empId(obj);
    }
}
