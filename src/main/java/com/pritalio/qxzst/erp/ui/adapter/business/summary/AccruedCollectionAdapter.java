/*
 * Binds receivable-detail rows: convert fills one row's name, plate number, amount and delivery
 * date from an AccruedCollectionResult. The adapter starts with an empty list and holds no state
 * of its own.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.AccruedCollectionResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.ArrayList;

/**
 * 经营汇总-应收详情
 */
public class AccruedCollectionAdapter extends BaseAdapter<AccruedCollectionResult> {

    public AccruedCollectionAdapter() {
        super(R.layout.fragment_accrued_collection_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, AccruedCollectionResult result) {

        holder.setText(R.id.txt_name, result.getOnAccountName());
        holder.setText(R.id.txt_plateNo, result.getPlateNo());
        holder.setText(R.id.txt_total_money, MathUtil.formatDouble(result.getOnAccount().doubleValue()));

        // A delivery time of 0 counts as absent, so the row shows "--" instead of a formatted
        // date. Unlike the dated case, the placeholder carries no "交车日期：" prefix.
        if (result.getDeliverTime() != 0) {
            holder.setText(R.id.txt_time, "交车日期：" + DateUtil.getDateTime(result.getDeliverTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_time, "--");
        }

    }

}
