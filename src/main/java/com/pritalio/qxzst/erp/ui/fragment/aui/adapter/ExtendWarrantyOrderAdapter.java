/*
 * Binds the material lines of an extended-warranty repair order, one row per material, showing its
 * name, quantity, unit price and total price.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;

import java.util.ArrayList;

public class ExtendWarrantyOrderAdapter extends BaseAdapter<AuiExtendResult.RepairOrderBean> {

    public ExtendWarrantyOrderAdapter() {
        super(R.layout.item_extend_warranty_order, new ArrayList<AuiExtendResult.RepairOrderBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AuiExtendResult.RepairOrderBean item) {
        helper.setText(R.id.txt_part_name, item.getMaterialName());
        helper.setText(R.id.txt_part_amount, String.valueOf(item.getMaterialNum()));
        // Both prices go through doubleValue and String.valueOf, so a unit price of 10 renders as
        // ¥10.0 and 12.5 renders as ¥12.5, with no fixed number of decimals.
        helper.setText(R.id.txt_part_price,  "¥" + String.valueOf(item.getMaterialUnitPrice().doubleValue()));
        helper.setText(R.id.txt_part_total_price,  "¥" + String.valueOf(item.getMaterialTotalPrice().doubleValue()));

    }
}
