/*
 * Binds payable rows from AccruedPaymentResult. Each row shows the supplier name, loan price,
 * document number and storage time in fixed TextViews of fragment_accrued_payment_item.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.AccruedPaymentResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.ArrayList;

/**
 * 经营汇总-应付
 */
public class AccruedPaymentAdapter extends BaseAdapter<AccruedPaymentResult> {

    public AccruedPaymentAdapter() {
        super(R.layout.fragment_accrued_payment_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, AccruedPaymentResult result) {

        holder.setText(R.id.txt_part_name, result.getSupplierName());
        holder.setText(R.id.txt_total_money, MathUtil.formatDouble(result.getLoanPrice().doubleValue()));
        holder.setText(R.id.txt_supplier, "入库单号：" + result.getBussNo());

        // A time of 0 means no date. The label prefix is kept and only the date part becomes "--",
        // so a zero bussTime renders as "入库时间：--".
        if (result.getBussTime() == 0) {
            holder.setText(R.id.txt_time, "入库时间：--");
        } else {
            holder.setText(R.id.txt_time, "入库时间：" + DateUtil.getDateTime(result.getBussTime(), "yyyy.MM.dd"));
        }


    }

}
