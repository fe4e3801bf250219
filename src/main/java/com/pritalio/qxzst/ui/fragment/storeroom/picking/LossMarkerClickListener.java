package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The warehouse the changed part goes back to. */
class LossMarkerClickListener extends Location {

    private final ChangeMaterialHouseFragment screen;

    LossMarkerClickListener(ChangeMaterialHouseFragment screen) {
        super(screen.warehouseView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.warehouseId = warehouseId(obj);
    }
}
