/*
 * Binds actual-collection rows from MonetaryFundDetlsResult, with the type field switching between
 * two layouts of the same item view. With type 0 the row shows the lyt_type section, plus either a
 * plate number with brand logo or, for financial state types 3, 4 and 5, the type name without a
 * logo. Any other type hides both lyt_type and the logo and shows the type name. convert reads
 * type per row, so setType only reaches rows bound afterwards.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundDetlsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 经营汇总-收银汇总-实收
 */
public class MonetaryFundCollectionAdapter extends BaseAdapter<MonetaryFundDetlsResult> {

    /**
     * Defaults to 0, the layout with the lyt_type section and plate numbers.
     */
    private int type = 0;

    public MonetaryFundCollectionAdapter() {
        super(R.layout.fragment_monetary_fund_collection_item, new ArrayList());
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MonetaryFundDetlsResult result) {
        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        // The logo is loaded before the branch below decides whether it is visible, so it is
        // loaded even for rows where it ends up hidden.
        ViewUtil.showCarBrandImg(img_CarSign, result.getBrandId());

        holder.setText(R.id.txt_total_money, MathUtil.formatDouble(result.getActualPrice().doubleValue()));
        holder.setText(R.id.txt_preferential_money, MathUtil.formatDouble(result.getDiscountPrice().doubleValue()) + "元");
        if (result.getFinancialStatementTime() != 0) {
            holder.setText(R.id.txt_receipt_date, DateUtil.getDateTime(result.getFinancialStatementTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_receipt_date, "--");
        }

        holder.setText(R.id.txt_type_details, result.getFinancialStateTypeName());

        TextView txt_payWay = holder.getView(R.id.txt_payWay);
        txt_payWay.setText(result.getBalanceTypeName());

        ViewGroup lyt_type = holder.getView(R.id.lyt_type);
        // Each branch sets the visibility of lyt_type and img_CarSign explicitly because views are
        // recycled. For example, if a holder shows a state-type-4 row and is then reused for a
        // state-type-1 row, the logo is shown again.
        if (type == 0) {
            lyt_type.setVisibility(View.VISIBLE);
            if (result.getFinancialStateType() == 3 || result.getFinancialStateType() == 4 || result.getFinancialStateType() == 5) {
                img_CarSign.setVisibility(View.GONE);
                holder.setText(R.id.txt_plateNo, result.getFinancialStateTypeName());
            } else {//车牌号
                img_CarSign.setVisibility(View.VISIBLE);
                holder.setText(R.id.txt_plateNo, result.getPlateNo());
            }
        } else {
            lyt_type.setVisibility(View.GONE);
            img_CarSign.setVisibility(View.GONE);
            holder.setText(R.id.txt_plateNo, result.getFinancialStateTypeName());
        }
    }

}
