/*
 * Binds revenue rows from OperationIncomeDetlsResult: brand logo, plate number and the balance
 * price as the headline amount. Five breakdown amounts follow, for hours, part cost, part price,
 * part profit and other charges. Every amount goes through MathUtil.formatDouble; the breakdown
 * values also get the "元" suffix, while the headline amount does not.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.OperationIncomeDetlsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 经营汇总-营业收入
 */
public class OperationIncomeRevenueAdapter extends BaseAdapter<OperationIncomeDetlsResult> {

    public OperationIncomeRevenueAdapter() {
        super(R.layout.fragment_operation_income_revenue_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, OperationIncomeDetlsResult result) {

        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        ViewUtil.showCarBrandImg(img_CarSign, result.getBrandId());

        holder.setText(R.id.txt_plateNo, result.getPlateNo());
        holder.setText(R.id.txt_total_money, MathUtil.formatDouble(result.getBalancePrice().doubleValue()));
        // Each getter is unboxed with doubleValue before formatting, so every amount field must be
        // non-null for the row to bind.
        holder.setText(R.id.txt_hour_cost, MathUtil.formatDouble(result.getItemPrice().doubleValue()) + "元");
        holder.setText(R.id.txt_part_cost, MathUtil.formatDouble(result.getPartRealCost().doubleValue()) + "元");
        holder.setText(R.id.txt_part_money, MathUtil.formatDouble(result.getPartPrice().doubleValue()) + "元");
        holder.setText(R.id.txt_part_gross_profit, MathUtil.formatDouble(result.getProfit().doubleValue()) + "元");
        holder.setText(R.id.txt_other_money, MathUtil.formatDouble(result.getOtherPrice().doubleValue()) + "元");

    }

}
