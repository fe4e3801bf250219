/*
 * Shows each part in a stock-out record: name with code, quantity issued, and the sale, purchase,
 * tax-inclusive and tax-exclusive prices, each price prefixed with a currency sign, plus the item
 * the part was used for.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStorageOrderDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 出库记录详情列表适配器
 */
public class DeliveryStorageOrderDetailAdapter extends BaseAdapter<DeliveryStorageOrderDetailResult>{
    public DeliveryStorageOrderDetailAdapter() {
        super(R.layout.delivery_storage_order_detail_item,new ArrayList<DeliveryStorageOrderDetailResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryStorageOrderDetailResult data) {
        holder.setText(R.id.txt_name,data.getPartName()+"-"+data.getPartCode());//配件名称编码
        // Appending an empty string turns the quantity into text rather than handing a number to
        // setText.
        holder.setText(R.id.txt_amount,data.getOutNums()+"");//出库数
        holder.setText(R.id.txt_saleprice,"￥"+data.getSalePrice());//卖价
        holder.setText(R.id.txt_price,"￥"+data.getPurchasePrice());//买价
        holder.setText(R.id.txt_priceAfterVat,"￥"+data.getPriceAfterVat());//含税价
        holder.setText(R.id.txt_priceExVat,"￥"+data.getPriceExVat());//不含税价
        holder.setText(R.id.txt_itemName,"使用项目："+data.getItemName());//使用项目
    }
}
