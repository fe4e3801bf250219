package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The employee responsible for the change. */
class CarMarkerClickListener extends Location {

    private final ChangeMaterialFollowInFragment screen;

    CarMarkerClickListener(ChangeMaterialFollowInFragment screen) {
        super(screen.personView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.personId = empId(obj);
    }
}
