/*
 * Binds each purchase detail to its row: name, brand, property, spec and code as text, the
 * purchase price after ￥, and the amount after x, so an amount of 3 reads x3.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;

import java.util.List;

/** Parts of a purchase order with price and amount. */
public class PurchaseDetailAdapter extends RowAdapter<SpPurchaseDetailResult> {

    public PurchaseDetailAdapter(List<SpPurchaseDetailResult> details) {
        super(details, R.layout.t3_stock_purchase_order_detail_item);
    }

    @Override
    protected void bind(View row, SpPurchaseDetailResult detail, int position) {
        text(row, R.id.tv_partName, detail.getName());
        text(row, R.id.tv_partBrand, detail.getPartBrand());
        text(row, R.id.tv_property, property(detail.getProperty()));
        text(row, R.id.tv_spec, detail.getSpec());
        text(row, R.id.tv_oem, detail.getCode());
        text(row, R.id.tv_partPrice, "￥" + detail.getPurchasePrice());
        text(row, R.id.tv_partAmount, "x" + detail.getAmount());
    }
}
