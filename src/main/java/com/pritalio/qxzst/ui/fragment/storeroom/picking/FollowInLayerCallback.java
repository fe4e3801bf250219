/*
 * Stores the picked shelf layer on the follow-in change screen as shelfLayerId, through the base's
 * layer helper; the base is given shelfLayerView.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The shelf layer the new part goes to. */
class FollowInLayerCallback extends PickerChoiceCallback {

    private final ChangeMaterialFollowInFragment screen;

    FollowInLayerCallback(ChangeMaterialFollowInFragment screen) {
        super(screen.shelfLayerView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.shelfLayerId = layer(obj);
    }
}
