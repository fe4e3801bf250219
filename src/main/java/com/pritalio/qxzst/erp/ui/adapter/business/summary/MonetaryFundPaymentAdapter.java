/*
 * Binds payment rows from MonetaryFundDetlsResult: price, discount, payment date and balance type
 * name. The type field chooses what fills the txt_plateNo slot. convert reads type on each bind,
 * so setType affects only rows bound after it.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundDetlsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.ArrayList;

/**
 * 经营汇总-收银汇总-应付
 */
public class MonetaryFundPaymentAdapter extends BaseAdapter<MonetaryFundDetlsResult> {

    /**
     * Defaults to 0, which puts the cashier name in txt_plateNo; any other value puts the
     * financial state type name there.
     */
    private int type = 0;

    public MonetaryFundPaymentAdapter() {
        super(R.layout.fragment_monetary_fund_pay_item, new ArrayList());
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MonetaryFundDetlsResult result) {

        holder.setText(R.id.txt_total_money, MathUtil.formatDouble(result.getPrice().doubleValue()));
        holder.setText(R.id.txt_preferential_money, MathUtil.formatDouble(result.getDiscountPrice().doubleValue()) + "元");
        // A statement time of 0 means no date and is shown as "--" rather than formatted.
        if (result.getFinancialStatementTime() != 0) {
            holder.setText(R.id.txt_pay_date, DateUtil.getDateTime(result.getFinancialStatementTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_pay_date, "--");
        }
        TextView txt_payWay = holder.getView(R.id.txt_payWay);
        txt_payWay.setText(result.getBalanceTypeName());

        if (type == 0) {
            holder.setText(R.id.txt_plateNo, result.getCashier());
        } else {
            holder.setText(R.id.txt_plateNo, result.getFinancialStateTypeName());
        }
    }

}
