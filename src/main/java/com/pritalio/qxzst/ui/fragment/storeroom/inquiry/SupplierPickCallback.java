/*
 * Handles the supplier picked for an inquiry: it is stored on the detail screen as
 * selectedSupplier, and its name is written into the header's supplier text.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;

/** The supplier picked for the inquiry: kept and shown in the header. */
class SupplierPickCallback implements CallBackInterface {

    private final BuyAskPartPriceDetailFragment screen;

    SupplierPickCallback(BuyAskPartPriceDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public Object callBack(Object obj) {
        // Stored even when null, which clears an earlier choice. Any object other than
        // SpSupplierResult throws ClassCastException here.
        screen.selectedSupplier = (SpSupplierResult) obj;
        if (screen.selectedSupplier != null && screen.headHolder.supplierText != null) {
            screen.headHolder.supplierText.setText(screen.selectedSupplier.getName());
        }
        // Always returns null to the caller.
        return null;
    }
}
