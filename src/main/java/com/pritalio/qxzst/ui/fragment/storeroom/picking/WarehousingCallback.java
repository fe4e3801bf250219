package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The warehouse the new part goes to. */
class WarehousingCallback extends Location {

    private final ChangeMaterialFollowInFragment screen;

    WarehousingCallback(ChangeMaterialFollowInFragment screen) {
        super(screen.warehouseView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.warehouseId = warehouseId(obj);
    }
}
