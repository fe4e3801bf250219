/*
 * Shows one stock-check sheet per row: its number, creator and creation time, each after a fixed
 * label.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpCheckResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

public class T3StockCheckAdapter extends BaseAdapter<SpCheckResult> {
    public T3StockCheckAdapter() {
        super(R.layout.t3_stock_check_item, new ArrayList<SpCheckResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpCheckResult item) {
        holder.setText(R.id.tv_checkNo,"盘点单号："+item.getNo());
        holder.setText(R.id.tv_checkName,"盘点人："+item.getCreator());
        // DateUtil turns the stored creation time into text with this pattern, which keeps two
        // spaces between date and time.
        holder.setText(R.id.tv_checkDate,"盘点日期："+ DateUtil.getDateTime(item.getCreateTime(),"yyyy-MM-dd  HH:mm"));

    }
}
