package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The purchase order: its head fields and its parts. */
class PurchaseOrderCallback extends ScreenCallback {

    private final PurchaseOrderDetailFragment screen;

    PurchaseOrderCallback(PurchaseOrderDetailFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        SpPurchaseResult purchase = first(data, SpPurchaseResult.class);
        if (purchase == null) {
            return;
        }
        screen.numberView.setText(purchase.getNo());
        screen.supplierNameView.setText(purchase.getSupplierName());
        screen.purchaseNameView.setText(purchase.getPurchaserName());
        screen.purchaseTimeView.setText(DateUtil.getDateTime(purchase.getPurchaseTime()));
        screen.remarkView.setText(purchase.getRemark());
        screen.details.clear();
        if (purchase.getList() != null) {
            screen.details.addAll(purchase.getList());
        }
        screen.adapter.notifyDataSetChanged();
    }
}
