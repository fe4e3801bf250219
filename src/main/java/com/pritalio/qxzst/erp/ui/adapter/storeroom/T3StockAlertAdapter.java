/*
 * Shows stock parts that have a warning level: picture, brand, property, name, OEM code, price,
 * current count and warning value. The edit button sends a Message whose what is R.id.txt_edit and
 * whose obj is the row's record. This adapter keeps its own Handler field, filled by setHandler,
 * and the click listener reads that field, so setHandler has to be called before any edit tap.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3StockAlertAdapter extends BaseAdapter<StockPartsResult> {
    public T3StockAlertAdapter() {
        super(R.layout.t3_stock_alert_stock_item, new ArrayList<StockPartsResult>());
    }


    @Override
    protected void convert(BaseViewHolder holder, final StockPartsResult data) {
        ViewUtil.showImgFromServer( ((ImageView)holder.getView(R.id.img_Part)),data.getPics());
        TextView tv_partBrand = (TextView)holder.getView(R.id.txt_brand);
        TextView tv_partProtery = (TextView)holder.getView(R.id.txt_property);
        // Only null hides the brand; an empty string keeps the label visible with no text.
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
        holder.setText(R.id.txt_oem, "OEM：" + data.getPartCode());
        // Two decimals in the default locale, e.g. 3.5 shows as ￥3.50.
        holder.setText(R.id.txt_price, "￥" + String.format("%.2f", data.getPrice()));
        // The empty-string prefix turns the numeric count into text for setText.
        holder.setText(R.id.txt_partAmount, "" + data.getPartNums());
        holder.setText(R.id.txt_alert, "" + data.getWarningValue());
        holder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 Message msg=Message.obtain();
                                 msg.what=R.id.txt_edit;
                                 msg.obj=data;
                                 mHandler.sendMessage(msg);
                             }
                         }
        );
    }
    /**
     * Stays null until setHandler runs; a tap before that makes sendMessage throw.
     */
    private Handler mHandler;
    @Override
    public void setHandler(Handler handler){
        mHandler=handler;
    }
}
