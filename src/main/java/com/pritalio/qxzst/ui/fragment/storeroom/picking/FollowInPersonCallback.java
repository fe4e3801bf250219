/*
 * Stores the picked employee on the follow-in change screen as personId, through the base's empId
 * helper; the base is given personView.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The employee responsible for the change. */
class FollowInPersonCallback extends PickerChoiceCallback {

    private final ChangeMaterialFollowInFragment screen;

    FollowInPersonCallback(ChangeMaterialFollowInFragment screen) {
        super(screen.personView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.personId = empId(obj);
    }
}
