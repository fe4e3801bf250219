package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The shelf layer the changed part goes back to. */
class MemberDistributionCallback extends Location {

    private final ChangeMaterialHouseFragment screen;

    MemberDistributionCallback(ChangeMaterialHouseFragment screen) {
        super(screen.shelfLayerView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.shelfLayerId = layer(obj);
    }
}
