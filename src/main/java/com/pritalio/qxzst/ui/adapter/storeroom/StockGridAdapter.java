/*
 * Read-only rows of warehouses, one per item, showing the name and part total. A null value shows
 * as an empty field because RowAdapter.text turns null into an empty string.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;

import java.util.List;

/** Warehouses with the number of parts they hold. */
public class StockGridAdapter extends RowAdapter<SpWarehouseResult> {

    public StockGridAdapter(List<SpWarehouseResult> warehouses) {
        super(warehouses, R.layout.t3_stock_all_house_stock_item);
    }

    @Override
    protected void bind(View row, SpWarehouseResult warehouse, int position) {
        text(row, R.id.tv_houseName, warehouse.getName());
        text(row, R.id.tv_houseNum, warehouse.getTotal());
    }
}
