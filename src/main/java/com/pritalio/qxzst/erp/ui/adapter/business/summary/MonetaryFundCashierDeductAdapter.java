/*
 * Binds deduction rows from MonetaryFundDiscountResult: brand logo, plate number, real price,
 * balance type name and collection date.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundDiscountResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 经营汇总-收银汇总-抵扣Adapter
 */
public class MonetaryFundCashierDeductAdapter extends BaseAdapter<MonetaryFundDiscountResult> {

    public MonetaryFundCashierDeductAdapter() {
        super(R.layout.fragment_monetary_fund_cashier_deduct_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, MonetaryFundDiscountResult result) {
        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        // The logo is set on each bind from this row's own brand id.
        ViewUtil.showCarBrandImg(img_CarSign, result.getBrandId());

        holder.setText(R.id.txt_plateNo, result.getPlateNo());
        holder.setText(R.id.txt_total_money, MathUtil.formatDouble(result.getRealPrice().doubleValue()));
        holder.setText(R.id.txt_advance_deduct, result.getBalanceTypeName());
        // A collection time of 0 means no date and is shown as "--"; any other value is formatted
        // as yyyy.MM.dd.
        if (result.getCollectionTime() != 0) {
            holder.setText(R.id.txt_receipt_date, DateUtil.getDateTime(result.getCollectionTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_receipt_date, "--");
        }


    }

}
