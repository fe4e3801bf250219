/*
 * Lists suppliers with their name, contact and phone, and marks a row selected when selected
 * contains its supplier.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpSupplierResult;

import java.util.List;

/** Suppliers; the screen keeps the chosen ones in selected. */
public class SupplierListAdapter extends RowAdapter<SpSupplierResult> {

    private final List<SpSupplierResult> selected;

    public SupplierListAdapter(List<SpSupplierResult> suppliers, List<SpSupplierResult> selected) {
        super(suppliers, R.layout.t3_stock_supplier_select_detail_item);
        this.selected = selected;
    }

    /**
     * Returns the list the screen passed in, not a copy, so changes made through the result reach
     * the screen's list.
     */
    public List<SpSupplierResult> getSelectedList() {
        return selected;
    }

    @Override
    protected void bind(View row, SpSupplierResult supplier, int position) {
        text(row, R.id.tv_supplierName, supplier.getName());
        text(row, R.id.tv_Name, supplier.getContact());
        text(row, R.id.tv_phone, supplier.getPhone());
        // Set on every bind so a reused row drops the selected look of the supplier it showed
        // before.
        row.setSelected(selected.contains(supplier));
    }
}
