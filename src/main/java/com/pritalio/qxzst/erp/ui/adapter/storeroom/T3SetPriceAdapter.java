/*
 * Binds each part record into a price-setting row: picture, optional brand and property labels,
 * name, OEM code and price. Tapping the price edits nothing here. It posts a Message to the
 * adapter's mHandler that carries the tapped record, so the screen that supplied the handler
 * decides what happens next.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3SetPriceAdapter extends BaseAdapter<SpShopPartResult> {

    public T3SetPriceAdapter() {
        super(R.layout.t3_set_price_item, new ArrayList<SpShopPartResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpShopPartResult data) {
        ViewUtil.showImgFromServer((ImageView) holder.getView(R.id.iv_imgPart), data.getPics());
        TextView tv_partBrand = (TextView) holder.getView(R.id.tv_partBrand);
        TextView tv_partProtery = (TextView) holder.getView(R.id.tv_partProtery);
        // The brand label collapses with GONE when the brand is null or empty, so the row keeps no
        // space for it.
        if (!TextUtils.isEmpty(data.getPartBrand())) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(data.getPartBrand());
        } else {
            tv_partBrand.setVisibility(View.GONE);
        }
        // A property of 0 means no property label; any other value is turned into text by
        // ViewUtil.initProperty.
        if (data.getProperty() != 0) {
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(ViewUtil.initProperty(data.getProperty()));
        } else {
            tv_partProtery.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_partName, data.getName());
        holder.setText(R.id.tv_oem, "OEM/原厂编码：" + data.getCode());
        // doubleValue() prints the price with Java's default double text, so 12.5 shows as ￥12.5,
        // not ￥12.50 as in the two-decimal stock lists.
        holder.setText(R.id.tv_price, "￥" + data.getPrice().doubleValue());
        ((TextView) holder.getView(R.id.tv_price)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener is set on every bind because views are recycled. Each one
                // captures the record bound now, so a tap reports the row's current item.
                Message msg = Message.obtain();
                msg.what = R.id.tv_price;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
    }


}
