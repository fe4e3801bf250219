package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The employee responsible for the change. */
class LossDistributionCallback extends Location {

    private final ChangeMaterialHouseFragment screen;

    LossDistributionCallback(ChangeMaterialHouseFragment screen) {
        super(screen.personView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.personId = empId(obj);
    }
}
