/*
 * Binds advance-payment rows from AdvanceDetlsResult: brand logo, plate number, advance amount,
 * creation and punch dates, and a status badge. Dates equal to 0 become "--". The status value
 * decides which badge image is shown over the row, if any.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.AdvanceDetlsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 经营汇总-预收账款Adapter
 */
public class AdvancePaymentAdvanceAdapter extends BaseAdapter<AdvanceDetlsResult> {

    public AdvancePaymentAdvanceAdapter() {
        super(R.layout.fragment_advance_payment_advance_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, AdvanceDetlsResult result) {
        // Both image views are fetched up front; img_flush is reused by the status branch further
        // down.
        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        ImageView img_flush = holder.getView(R.id.img_flush);
        ViewUtil.showCarBrandImg(img_CarSign, result.getBrandId());

        holder.setText(R.id.txt_plateNo, result.getPlateNo());
        holder.setText(R.id.txt_total_money, MathUtil.formatDouble(result.getAdvance().doubleValue()));
        // Each time field is checked on its own, so a row can show a creation date alongside "--"
        // for the punch date.
        if (result.getCreateTime() != 0) {
            holder.setText(R.id.txt_advance_date, DateUtil.getDateTime(result.getCreateTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_advance_date, "--");
        }
        if (result.getPunchTime() != 0) {
            holder.setText(R.id.txt_flush_date, DateUtil.getDateTime(result.getPunchTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_flush_date, "--");
        }

        // Visibility is set on every handled path because rows are recycled. A null or 0 status
        // hides the badge, 1 shows t4_yingyehuizong_tag_tuikuan and 2 shows
        // t4_yingyehuizong_tag_dikou. The null check has to come first: getStatus returns a boxed
        // value, and comparing a null boxed value with an int throws a NullPointerException.
        if (result.getStatus() != null) {
            if (result.getStatus() == 0) {
                img_flush.setVisibility(View.GONE);
            } else if (result.getStatus() == 1) {
                img_flush.setVisibility(View.VISIBLE);
                ViewUtil.showImg(img_flush, R.drawable.t4_yingyehuizong_tag_tuikuan);
            } else if (result.getStatus() == 2) {
                img_flush.setVisibility(View.VISIBLE);
                ViewUtil.showImg(img_flush, R.drawable.t4_yingyehuizong_tag_dikou);
            }
        } else {
            img_flush.setVisibility(View.GONE);
        }

    }

}
