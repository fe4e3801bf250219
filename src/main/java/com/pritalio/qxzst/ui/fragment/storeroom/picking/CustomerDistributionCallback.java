package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The shelf the new part goes to. */
class CustomerDistributionCallback extends Location {

    private final ChangeMaterialFollowInFragment screen;

    CustomerDistributionCallback(ChangeMaterialFollowInFragment screen) {
        super(screen.shelfNoView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.shelfNo = shelfNo(obj);
    }
}
