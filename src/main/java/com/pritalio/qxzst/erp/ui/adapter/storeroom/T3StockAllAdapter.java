/*
 * Fills a plain stock-list row for each part: picture, brand and property labels shown only when
 * present, name, code, price and amount. It has no click handling and posts no messages.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3StockAllAdapter extends BaseAdapter<StockPartsResult> {
    public T3StockAllAdapter() {
        super(R.layout.t3_stock_all_item, new ArrayList<StockPartsResult>());
    }
    @Override
    protected void convert(BaseViewHolder holder, StockPartsResult data) {

        ViewUtil.showImgFromServer( ((ImageView)holder.getView(R.id.img_Part)),data.getPics());
        TextView tv_partBrand = (TextView)holder.getView(R.id.txt_brand);
        TextView tv_partProtery = (TextView)holder.getView(R.id.txt_property);
        // Hides the brand when it is null or empty, whereas the alert, overstock and scrap lists
        // hide it only on null.
        if(!TextUtils.isEmpty(data.getPartBrand())) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(data.getPartBrand());
        }else{
            tv_partBrand.setVisibility(View.GONE);
        }
        if(data.getProperty()!=0){
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(ViewUtil.initProperty(data.getProperty()));
        }else {
            tv_partProtery.setVisibility(View.GONE);
        }
        holder.setText(R.id.txt_name,data.getName());
        holder.setText(R.id.txt_oem,"编码："+data.getCode());
        // No currency sign here; the price shows with two decimals in the default locale, e.g. 7
        // becomes 7.00.
        holder.setText(R.id.txt_price, String.format("%.2f", data.getPrice()));
        // This row reads getAmount, where the other StockPartsResult lists show getPartNums.
        holder.setText(R.id.txt_partAmount,""+data.getAmount());

    }

}
