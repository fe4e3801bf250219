/*
 * Binds one row of a vehicle's order history: paid price, service date or date range, an insurance
 * tag, brand logo, plate number and a service-type tag. Everything is read from the bound
 * SpHyOrderResult in a single pass of convert.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3AllOrderHistoryMainAdapter extends BaseAdapter<SpHyOrderResult> {
    public T3AllOrderHistoryMainAdapter() {
        super(R.layout.t3_rec_all_order_history_item, new ArrayList<SpHyOrderResult>());
    }

    /**
     * String.format follows the device default locale, which this annotation accepts, so the
     * decimal separator can differ between locales.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder holder, SpHyOrderResult data) {
        // A null price shows the fixed text "￥ 0.0"; otherwise two decimals are forced, so 12.5
        // shows as "￥12.50".
        if (data.getOrderPayPrice()==null)
            holder.setText(R.id.tv_price,"￥ 0.0");
        else
            holder.setText(R.id.tv_price,"￥"+String.format("%.2f", data.getOrderPayPrice()));
        // A non-zero realTime gives a receive-to-finish range in yyyy.MM.dd; zero shows only the
        // cancel date.
        if (data.getRealTime() != 0)
            holder.setText(R.id.tv_time, DateUtil.getDateTime(data.getReceiveTime(), "yyyy.MM.dd") + "-" + DateUtil.getDateTime(data.getRealTime(), "yyyy.MM.dd"));
        else
            holder.setText(R.id.tv_time, DateUtil.getDateTime(data.getCancelTime(), "yyyy.MM.dd"));

        if (data.getHasInsurance()==1)
            holder.getView(R.id.tv_insure).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.tv_insure).setVisibility(View.GONE);
        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.carBrandImg),
                data.getBrandId());
        holder.setText(R.id.tv_PlateNo, data.getPlateNo());
        String str="";
        // The null check is needed because switching on a null Integer throws a
        // NullPointerException.
        if (data.getType() != null) {
            switch (data.getType()) {
                case 1:
                    str = "一般维修";
                    break;
                case 2:
                    str = "洗美装";
                    break;
                case 3:
                    str = "保养";
                    break;
                case 4:
                    str = "保险理赔";
                    break;
                default:
                    break;
            }
        }
        TextView tv_project = (TextView) holder.getView(R.id.tv_project);
        // Null or 0 hides the tag; a code outside 1 to 4, such as 5, leaves it visible with empty
        // text.
        if (data.getType()!=null&&data.getType()!=0) {
            tv_project.setVisibility(View.VISIBLE);
            tv_project.setText(str);

        }else
            tv_project.setVisibility(View.GONE);
    }
}
