/*
 * Renders profit/loss detail rows as labelled text: a part summary of name, code and spec, the
 * check date, the abnormal count, the pre-tax and after-tax prices, the cost and a remark. Dates
 * are formatted by DateUtil.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.CheckProfitLossResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

public class StockCheckProfitLossDetailAdapter extends BaseAdapter<CheckProfitLossResult> {

    public StockCheckProfitLossDetailAdapter() {
        super(R.layout.fragment_check_profit_loss_detail_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckProfitLossResult data) {
        // Joins the part fields with hyphens, e.g. name, code and spec become "name-code-spec".
        holder.setText(R.id.txt_part_detail, data.getPartName() + "-" + data.getPartCode() + "-" + data.getSpec());

        // An inventory time of 0 is shown as "--" after the label. Any other value is formatted as
        // year-month-day.
        if (data.getInventoryTime() != 0) {
            holder.setText(R.id.txt_time, "时间：" + DateUtil.getDateTime(data.getInventoryTime(), "yyyy-MM-dd"));
        } else {
            holder.setText(R.id.txt_time, "时间：--");
        }
        holder.setText(R.id.txt_profitLossNum, data.getUnnormalNums() + "");
        holder.setText(R.id.txt_priceExVat, "税前价：" + data.getPriceExVat());
        holder.setText(R.id.txt_priceAfterVat, "税后价：" + data.getPriceAfterVat());
        holder.setText(R.id.txt_realCost, "成本：" + data.getRealCost());
        holder.setText(R.id.txt_remark, "备注：" + data.getMemo());

    }
}
