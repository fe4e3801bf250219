/*
 * Shows one purchase order on any page. The constructor packs five head views into heads in a
 * fixed order. onData fills them from the first order in the response and replaces the shared
 * details list with that order's parts. PutHouseOrderCallback reuses it with the receiving page's
 * own views, list and adapter.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/** A purchase order: its head fields into the views given, its parts into the list and adapter. */
public class PurchaseOrderCallback extends ScreenCallback {

    private final TextView[] heads;
    private final List<SpPurchaseDetailResult> details;
    private final BaseAdapter adapter;

    PurchaseOrderCallback(PurchaseOrderDetailFragment screen) {
        this(screen, screen.numberView, screen.supplierNameView, screen.purchaseNameView,
                screen.purchaseTimeView, screen.remarkView, screen.details, screen.adapter);
    }

    public PurchaseOrderCallback(BaseFragment screen, TextView noView, TextView supplierNameView,
            TextView purchaseNameView, TextView purchaseTimeView, TextView remarkView,
            List<SpPurchaseDetailResult> details, BaseAdapter adapter) {
        super(screen);
        // Order matters: onData writes heads by index, from 0 for the number to 4 for the remark.
        this.heads = new TextView[]{noView, supplierNameView, purchaseNameView, purchaseTimeView, remarkView};
        this.details = details;
        this.adapter = adapter;
    }

    @Override
    protected void onData(String data) {
        SpPurchaseResult purchase = first(data, SpPurchaseResult.class);
        // A response with no order leaves the views and the list as they were.
        if (purchase == null) {
            return;
        }
        heads[0].setText(purchase.getNo());
        heads[1].setText(purchase.getSupplierName());
        heads[2].setText(purchase.getPurchaserName());
        heads[3].setText(DateUtil.getDateTime(purchase.getPurchaseTime()));
        heads[4].setText(purchase.getRemark());
        // Cleared before adding, so a reload does not repeat parts; an order with a null part list
        // leaves the list empty.
        details.clear();
        if (purchase.getList() != null) {
            details.addAll(purchase.getList());
        }
        adapter.notifyDataSetChanged();
    }
}
