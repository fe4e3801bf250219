/*
 * Shows purchase records with date, supplier, total price and purchaser.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

public class T3MaterialPutHouseDetailAdapter extends BaseAdapter<SpPurchaseResult> {
    public T3MaterialPutHouseDetailAdapter() {
        super(R.layout.t3_stock_material_put_house_detail_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpPurchaseResult data) {
        holder.setText(R.id.tv_time,""+DateUtil.getDateTime(data.getPurchaseTime(),"yyyy-MM-dd"));
        holder.setText(R.id.tv_supplier,""+data.getSupplierName());
        // A null total shows as "￥0" instead of the concatenated "￥null".
        holder.setText(R.id.tv_price,data.getAllPrice() == null ? "￥0" : "￥"+data.getAllPrice());
        holder.setText(R.id.tv_purchaserName,"采购人："+data.getPurchaserName());
    }
}
