package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The shelf layer the new part goes to. */
class CustomerMarkerClickListener extends Location {

    private final ChangeMaterialFollowInFragment screen;

    CustomerMarkerClickListener(ChangeMaterialFollowInFragment screen) {
        super(screen.shelfLayerView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.shelfLayerId = layer(obj);
    }
}
