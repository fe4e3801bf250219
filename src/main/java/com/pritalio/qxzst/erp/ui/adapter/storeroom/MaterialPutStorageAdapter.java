/*
 * Binds inbound receipt summary rows with the receipt number, total, freight, date, clerk and two
 * tags. A tax tag appears for invoiceType 1. A tag noting that freight is shared into cost appears
 * when isShareFreight is 1.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

public class MaterialPutStorageAdapter extends BaseAdapter<MaterialPutResult.ResultsBean>{
    public MaterialPutStorageAdapter(){
        super(R.layout.material_put_item, new ArrayList<MaterialPutResult.ResultsBean>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MaterialPutResult.ResultsBean data) {
        holder.setText(R.id.txt_odd_numbers,data.getWarehousingNo());
        holder.setText(R.id.txt_money,""+data.getTotalMoney());
        holder.setText(R.id.txt_fare,"￥"+data.getFreight());
        // Warehouse time is formatted as a year-month-day date through DateUtil.
        holder.setText(R.id.txt_time, DateUtil.getDateTime(data.getWarehouseTime(),"yyyy-MM-dd"));
        holder.setText(R.id.txt_man,data.getWarehouseClerkName());
        TextView txt_tag_Vat = holder.getView(R.id.txt_tag_Vat);
        TextView txt_tag_freight = holder.getView(R.id.txt_tag_freight);

        //是否含税
        if (data.getInvoiceType() == 1) {
            txt_tag_Vat.setVisibility(View.VISIBLE);
            txt_tag_Vat.setText("含税");
        }else{
            txt_tag_Vat.setVisibility(View.GONE);
        }

        //是否分摊到成本
        if (data.getIsShareFreight() == 0) {
            txt_tag_freight.setVisibility(View.GONE);
        }else if (data.getIsShareFreight() == 1) {
            txt_tag_freight.setVisibility(View.VISIBLE);
            txt_tag_freight.setText("(已摊入成本)");
        }

    }
}
