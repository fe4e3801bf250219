/*
 * Adds fit models, plate number and summed cost and sale price to the part change rows, using its
 * own item layout. The out-info block is visible only when type is 3 and hidden for every other
 * type.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;

import java.util.List;

/** Parts taken out (type 3, with their work order and prices) or put in (type 0). */
public class ChangeRecordAdapter extends PartChangeRecordAdapter {

    private final int type;

    public ChangeRecordAdapter(List<SpPartChangeRecordResult> records, int type) {
        super(records, R.layout.t3_stock_out_of_storage_detail_item);
        this.type = type;
    }

    @Override
    protected void bind(View row, SpPartChangeRecordResult record, int position) {
        super.bind(row, record, position);
        text(row, R.id.txt_appModels, record.getAppModels());
        View outInfo = row.findViewById(R.id.lyt_outInfo);
        // The null check lets a layout without the block bind without failing.
        if (outInfo != null) {
            outInfo.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        }
        text(row, R.id.txt_plateNo, record.getPlateNo());
        text(row, R.id.txt_realCost, record.getSumRealCost());
        text(row, R.id.txt_salePrice, record.getSumSalePrice());
    }
}
