/*
 * Read-only rows of stock check orders showing the number, creator and creation time, the time
 * formatted by DateUtil.getDateTime through RowAdapter.date. A null number or creator shows an
 * empty field, because text turns null into empty.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpCheckResult;

import java.util.List;

/** Stock check orders: number, creator and date. */
public class StockCheckAdapter extends RowAdapter<SpCheckResult> {

    public StockCheckAdapter(List<SpCheckResult> checks) {
        super(checks, R.layout.t3_stock_check_item);
    }

    @Override
    protected void bind(View row, SpCheckResult check, int position) {
        text(row, R.id.tv_checkNo, check.getNo());
        text(row, R.id.tv_checkName, check.getCreator());
        text(row, R.id.tv_checkDate, date(check.getCreateTime()));
    }
}
