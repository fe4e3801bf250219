/*
 * Stores the picked shelf on the follow-in change screen as shelfNo, through the base's shelfNo
 * helper; the base is given shelfNoView.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The shelf the new part goes to. */
class FollowInShelfCallback extends PickerChoiceCallback {

    private final ChangeMaterialFollowInFragment screen;

    FollowInShelfCallback(ChangeMaterialFollowInFragment screen) {
        super(screen.shelfNoView);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.shelfNo = shelfNo(obj);
    }
}
