/*
 * Binds part records into rows showing brand and property only when present, the property text
 * formatted by ViewUtil.initProperty, the name, code, spec, amount and price, and a picture loaded
 * through ViewUtil.showImgFromServer from the part's pics.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemPartResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class T3OrderHistoryMainDetailPartAdapter extends CommonAdapter<SpHyOrderItemPartResult> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_order_history_detail_part_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpHyOrderItemPartResult data) {
        TextView tv_partBrand = (TextView) holder.getView(R.id.tv_partBrand);
        TextView tv_property= (TextView) holder.getView(R.id.tv_property);
        ImageView iv_part = (ImageView) holder.getView(R.id.iv_part);
        // Each optional field sets visibility in both branches so that a recycled row doesn't keep
        // an earlier part's brand or property.
        if (data.getPartBrand()!=null){
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(data.getPartBrand());
        }else{
            tv_partBrand.setVisibility(View.GONE);
        }
        if (data.getProperty()!=null){
            tv_property.setVisibility(View.VISIBLE);
            tv_property.setText(ViewUtil.initProperty(data.getProperty()));
        }else{
            tv_property.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_partName ,data.getPartName());
        holder.setText(R.id.tv_oem ,data.getCode());
        holder.setText(R.id.tv_spec ,data.getSpec());
        holder.setText(R.id.tv_count ,"X "+data.getAmount());
        // The price is formatted to two decimals with the default locale, so 12.5 becomes
        // "￥12.50".
        holder.setText(R.id.tv_price ,"￥"+ String.format("%.2f", data.getRealPrice()));
        ViewUtil.showImgFromServer(iv_part,data.getPics());
    }


}
