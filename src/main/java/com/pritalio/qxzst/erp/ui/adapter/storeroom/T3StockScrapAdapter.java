/*
 * Shows parts in a scrap list: picture, brand and property when present, name, code, price with
 * two decimals and the count. The rows are display only; no listener is set and no message is
 * sent.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3StockScrapAdapter extends BaseAdapter<StockPartsResult> {
    public T3StockScrapAdapter() {
        super(R.layout.t3_stock_scrap_stock_item, new ArrayList<StockPartsResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, StockPartsResult data) {
        ViewUtil.showImgFromServer( ((ImageView)holder.getView(R.id.img_Part)),data.getPics());
        TextView tv_partBrand = (TextView)holder.getView(R.id.txt_brand);
        TextView tv_partProtery = (TextView)holder.getView(R.id.txt_property);
        // The brand hides only on null, so an empty brand leaves a blank label visible.
        if(data.getPartBrand()!=null) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(data.getPartBrand());
        }else{
            tv_partBrand.setVisibility(View.GONE);
        }
        // Property 0 hides the label; other values go through ViewUtil.initProperty.
        if(data.getProperty()!=0){
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(ViewUtil.initProperty(data.getProperty()));
        }else {
            tv_partProtery.setVisibility(View.GONE);
        }
        holder.setText(R.id.txt_name, data.getPartName());
        holder.setText(R.id.txt_oem, "编码：" + data.getPartCode());
        // Two decimals in the default locale, e.g. 12 shows as ￥12.00.
        holder.setText(R.id.txt_price, "￥" + String.format("%.2f", data.getPrice()));
        holder.setText(R.id.txt_partAmount, "" + data.getPartNums());
    }


}
