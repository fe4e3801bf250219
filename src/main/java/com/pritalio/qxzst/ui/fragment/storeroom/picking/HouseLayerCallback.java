package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The shelf layer the changed part goes back to. */
class HouseLayerCallback extends PickerChoiceCallback {

    private final ChangeMaterialHouseFragment screen;

    HouseLayerCallback(ChangeMaterialHouseFragment screen) {
        super(screen.shelfLayerView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.shelfLayerId = layer(obj);
    }
}
