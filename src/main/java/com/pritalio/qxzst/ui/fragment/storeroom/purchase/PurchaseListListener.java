/*
 * Takes the supplier chosen for screen.selectedPart, writes both ids as strings into detailParams
 * and asks the page to load the quote details. A null supplier, or no selected part, still
 * overwrites screen.supplier but loads nothing.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;

/** The supplier picked for the selected part: its quote details load. */
class PurchaseListListener implements CallBackInterface {

    private final PurchaseListWaitFragment screen;

    PurchaseListListener(PurchaseListWaitFragment screen) {
        this.screen = screen;
    }

    @Override
    public Object callBack(Object obj) {
        screen.supplier = (SpSupplierResult) obj;
        if (screen.supplier != null && screen.selectedPart != null) {
            screen.detailParams.put("demandPartId", screen.selectedPart.getId() + "");
            screen.detailParams.put("supplierId", screen.supplier.getId() + "");
            screen.loadDetail();
        }
        return null;
    }
}
