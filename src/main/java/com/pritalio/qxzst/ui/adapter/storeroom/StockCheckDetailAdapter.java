/*
 * Shows each part of a check with its recorded and counted amounts, its location, and a state
 * label worked out from the difference between the two amounts.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpCheckDetailResult;

import java.util.List;

/** Parts of a stock check: recorded and counted amounts and the location. */
public class StockCheckDetailAdapter extends RowAdapter<SpCheckDetailResult> {

    public StockCheckDetailAdapter(List<SpCheckDetailResult> details) {
        super(details, R.layout.t3_stock_check_detail_item);
    }

    @Override
    protected void bind(View row, SpCheckDetailResult detail, int position) {
        text(row, R.id.tv_Name, detail.getPartName());
        text(row, R.id.tv_Num, detail.getAmount());
        text(row, R.id.tv_CheckNum, detail.getCheckAmount());
        text(row, R.id.txt_library, library(detail.getWarehouse(), detail.getShelfNo(), detail.getShelfLayer()));
        Integer amount = detail.getAmount();
        Integer checked = detail.getCheckAmount();
        // Null amounts count as 0. Counted 12 against recorded 10 gives 2, a surplus; 8 against 10
        // gives -2, a loss; equal amounts give even.
        int diff = (checked == null ? 0 : checked) - (amount == null ? 0 : amount);
        text(row, R.id.tv_State, diff > 0 ? "盘盈" : diff < 0 ? "盘亏" : "持平");
    }
}
