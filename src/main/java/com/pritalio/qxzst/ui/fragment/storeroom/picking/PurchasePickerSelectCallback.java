/*
 * Works like the follow-in picker, but for the purchase-order take-out page: the picked employee's
 * id, or -1 without one, becomes its pickerId.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

/** The employee who takes the part. */
class PurchasePickerSelectCallback extends PickerChoiceCallback {

    private final DeliveryPurchaseOrderFragment screen;

    PurchasePickerSelectCallback(DeliveryPurchaseOrderFragment screen) {
        super(screen.pickingText);
        this.screen = screen;
    }

    @Override
    void onChosen(Object obj) {
        screen.pickerId = empId(obj);
    }
}
