/*
 * Binds each traffic violation record to one row with its points, fine, date, description and
 * area. The fine passes through MathUtil.formatDouble. The adapter starts with an empty list and
 * gets its rows later through setNewData.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.car;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindCarTrafficChargeResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.ArrayList;

public class RemindCarContentAdapter extends BaseAdapter<RemindCarTrafficChargeResult> {


    public RemindCarContentAdapter() {
        // Starting with an empty list instead of null means the adapter can be attached before any
        // data arrives.
        super(R.layout.item_remind_car_content, new ArrayList<RemindCarTrafficChargeResult>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RemindCarTrafficChargeResult item) {
        holder.setText(R.id.txt_violation_score, String.valueOf(item.getViolation_score()));
        holder.setText(R.id.txt_violation_money, MathUtil.formatDouble(item.getViolation_money()));
        holder.setText(R.id.txt_violation_date, item.getViolation_date());
        holder.setText(R.id.txt_violation_info, item.getViolation_info());
        holder.setText(R.id.txt_violation_area, item.getViolation_area());
    }
}
