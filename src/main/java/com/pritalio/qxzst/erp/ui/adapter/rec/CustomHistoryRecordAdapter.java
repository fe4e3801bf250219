/*
 * Lists a customer's past service records, one row each, with mileage, leave time, total price,
 * discount shown with a leading minus, and a type tag.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CustomHistoryRecordResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class CustomHistoryRecordAdapter extends BaseAdapter<CustomHistoryRecordResult> {


    public CustomHistoryRecordAdapter() {
        super(R.layout.custom_history_record_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomHistoryRecordResult data) {
        // Values are concatenated as they stand, so a mileage of 12000 shows "公里数：12000KM".
        holder.setText(R.id.txt_km, "公里数：" + data.getMileage() + "KM");
        holder.setText(R.id.txt_time, "出厂：" + data.getLeaveTime());
        holder.setText(R.id.txt_price, "￥" + data.getAllPrice());
        holder.setText(R.id.txt_subPrice, "-￥" + data.getDiscount());

        TextView txt_item_tag = holder.getView(R.id.txt_item_tag);
        txt_item_tag.setText(data.getType());
    }
}
