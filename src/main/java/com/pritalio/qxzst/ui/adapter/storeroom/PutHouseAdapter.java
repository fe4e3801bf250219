/*
 * Fills each receiving-list row with text through RowAdapter.text, which shows an empty field for
 * a null value. It sets no listeners and keeps no state beyond the list it was given.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;

import java.util.List;

/** Purchase orders to receive or received: supplier, purchaser, time and total. */
public class PutHouseAdapter extends RowAdapter<SpPurchaseResult> {

    public PutHouseAdapter(List<SpPurchaseResult> purchases) {
        super(purchases, R.layout.t3_stock_material_put_house_detail_item);
    }

    @Override
    protected void bind(View row, SpPurchaseResult purchase, int position) {
        text(row, R.id.tv_supplier, purchase.getSupplierName());
        text(row, R.id.tv_purchaserName, purchase.getPurchaserName());
        text(row, R.id.tv_time, date(purchase.getPurchaseTime()));
        text(row, R.id.tv_price, "￥" + purchase.getAllPrice());
    }
}
