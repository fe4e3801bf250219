/*
 * Builds each part row with PartRowAdapter and adds two overstock columns.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.util.List;

/** Stock list of overstocked parts; rows are selected by tapping. */
public class StockOverStockAdapter extends PartRowAdapter {

    public StockOverStockAdapter(List<SpShopPartResult> parts, List<SpShopPartResult> selected, Handler handler) {
        super(parts, selected, handler, R.layout.t3_stock_over_stock_item);
    }

    @Override
    protected void bind(View row, SpShopPartResult part, int position) {
        // The parent bind runs first, then the overstock days and overstock value are filled on
        // the same row, and null values show empty.
        super.bind(row, part, position);
        text(row, R.id.txt_overDay, part.getOverstockDay());
        text(row, R.id.txt_overDeline, part.getOverstock());
    }
}
