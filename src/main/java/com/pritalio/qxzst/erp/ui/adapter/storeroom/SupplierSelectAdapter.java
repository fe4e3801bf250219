/*
 * Shows one supplier per row with its name, contact and phone, suffixing the name with the
 * cooperation mode.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class SupplierSelectAdapter extends BaseAdapter<SpSupplierResult> {
    public SupplierSelectAdapter() {
        super(R.layout.t3_stock_supplier_select_detail_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpSupplierResult list) {
        String cooperStr = "";
        // The null check must come first, because comparing a null Integer with 0 would unbox it
        // and throw. For example, 0 appends "(经销)" and 1 appends "(代销)". Any other value leaves
        // the suffix empty.
        if (list.getCooperation() == null) {
            cooperStr = "";
        } else if (list.getCooperation() == 0) {
            cooperStr = "(经销)";
        } else if (list.getCooperation() == 1) {
            cooperStr = "(代销)";
        }
        holder.setText(R.id.tv_supplierName, list.getName() + cooperStr);
        holder.setText(R.id.tv_Name, list.getContact());
        holder.setText(R.id.tv_phone,list.getPhone());
    }
}
