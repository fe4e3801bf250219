/*
 * Read-only rows of stock by location, each showing the location, amount and supplier, with no
 * listeners. RowAdapter.library shows a fixed unknown-location label when the warehouse is null
 * and otherwise joins warehouse, shelf and layer with dashes, e.g. A-3-2.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;

import java.util.List;

/** Stock of a part by location and supplier (read only). */
public class StockAdapter2 extends RowAdapter<SpStockResult> {

    public StockAdapter2(List<SpStockResult> stocks) {
        super(stocks, R.layout.t3_stock_material_detail_item);
    }

    @Override
    protected void bind(View row, SpStockResult stock, int position) {
        text(row, R.id.txt_library, library(stock.getWarehouse(), stock.getShelfNo(), stock.getShelfLayer()));
        text(row, R.id.txt_amount, stock.getAmount());
        text(row, R.id.txt_supplier, stock.getSupplier());
    }
}
