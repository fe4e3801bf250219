/*
 * Shows the batches behind one stock part: batch id, prices with and without VAT, final cost,
 * amount, supplier and a shortened warehouse string. Values are put into text by string
 * concatenation, so a null field appears as the text null.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class T3StockMaterialDetailAdapter extends BaseAdapter<StockPartsDetailResult> {
    public T3StockMaterialDetailAdapter() {
        super(R.layout.t3_stock_material_detail_item, new ArrayList<StockPartsDetailResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, StockPartsDetailResult data) {

        holder.setText(R.id.txt_time, ""+data.getPartBatchId());
        holder.setText(R.id.txt_tax_include_price, "￥"+data.getPriceAfterVat());
        holder.setText(R.id.txt_final_cost, "￥"+data.getRealCost());
        String WarehouseInfo=data.getWarehouseInfo();
        // Long names keep the first and last four characters around "..."
        if(WarehouseInfo.length()>8){
            WarehouseInfo="";
            boolean is1=true;
            for (int i=0;i<data.getWarehouseInfo().length();i++){
                if(i<4||i>data.getWarehouseInfo().length()-5){
                    // is1 makes the ellipsis go in once, just before the first kept tail
                    // character.
                    if(i>3&&is1){
                        is1=false;
                        WarehouseInfo+="...";
                    }
                    WarehouseInfo+=data.getWarehouseInfo().charAt(i);
                }
            }
        }

        holder.setText(R.id.txt_library, ""+WarehouseInfo);
        holder.setText(R.id.txt_tax_free_price, "￥"+data.getPriceExVat());
        holder.setText(R.id.txt_amount, ""+data.getAmount());
        holder.setText(R.id.txt_supplier, ""+data.getSupplier());


    }


}
