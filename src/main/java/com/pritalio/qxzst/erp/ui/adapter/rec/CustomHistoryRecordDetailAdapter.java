/*
 * Lists the lines of one past service record with real price, discount and name, and shows a
 * quantity only for part lines.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CustomHistoryRecordDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class CustomHistoryRecordDetailAdapter extends BaseAdapter<CustomHistoryRecordDetailResult> {
    public CustomHistoryRecordDetailAdapter() {

        super(R.layout.custom_history_record_detail_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomHistoryRecordDetailResult data) {
        holder.setText(R.id.txt_allPrice, "￥" + data.getRealPrice());
        holder.setText(R.id.txt_discount, "-￥" + data.getDiscount());
        holder.setText(R.id.txt_name, data.getName());

        TextView txt_amount = holder.getView(R.id.txt_amount);
        // "项目" hides the amount and "配件" shows "数量：n"; any other type, including null, leaves the
        // visibility that the recycled view already had.
        if ("项目".equals(data.getType())){
            txt_amount.setVisibility(View.GONE);
        }else if ("配件".equals(data.getType())){
            txt_amount.setVisibility(View.VISIBLE);
            txt_amount.setText("数量："+data.getAmount());
        }


    }
}
