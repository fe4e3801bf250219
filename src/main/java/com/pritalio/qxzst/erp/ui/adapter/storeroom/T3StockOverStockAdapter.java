/*
 * Lists overstocked parts: picture, optional brand and property, name, OEM code, price, stock
 * count, how long the stock has been held and the overstock value. The edit button posts a Message
 * to mHandler, with what set to R.id.txt_edit and obj set to the row's record. This class does not
 * declare mHandler, so it relies on the handler the base adapter holds.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3StockOverStockAdapter extends BaseAdapter<StockPartsResult> {
    public T3StockOverStockAdapter() {
        super(R.layout.t3_stock_over_stock_item, new ArrayList<StockPartsResult>());
    }


    @Override
    protected void convert(BaseViewHolder holder, final StockPartsResult data) {
        ViewUtil.showImgFromServer( ((ImageView)holder.getView(R.id.img_Part)),data.getPics());
        TextView tv_partBrand = (TextView)holder.getView(R.id.txt_brand);
        TextView tv_partProtery = (TextView)holder.getView(R.id.txt_property);
        // Only null hides the brand; an empty brand leaves a blank label visible.
        if(data.getPartBrand()!=null) {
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
        holder.setText(R.id.txt_name, data.getPartName());
        holder.setText(R.id.txt_oem, "OEM/原厂编码：" + data.getPartCode());
        holder.setText(R.id.txt_price, "￥" + String.format("%.2f", data.getPrice()));
        holder.setText(R.id.txt_partAmount, "" + data.getPartNums());
        // MathUtil.formatDouble decides how the retention time is rounded and printed.
        holder.setText(R.id.txt_overDay, "" + MathUtil.formatDouble(data.getRetentionTime()));
        // The overstock value is shown as raw concatenated text, with no formatting.
        holder.setText(R.id.txt_overDeline,""+data.getOverstock());
        holder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                          // Message.obtain reuses a pooled message; the
                                                          // handler receives the bound record itself.
                                                          Message msg=Message.obtain();
                                                          msg.what=R.id.txt_edit;
                                                          msg.obj=data;
                                                          mHandler.sendMessage(msg);
                                                      }
                                                  }
        );

    }



}
