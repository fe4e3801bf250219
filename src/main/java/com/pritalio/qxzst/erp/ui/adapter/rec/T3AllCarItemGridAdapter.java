/*
 * Shows each car as a grid cell with its plate, brand image, an order-status marker when
 * hasIncrease is 1, and a text label for the order's status code. The marker and label are set on
 * every bind, so a recycled cell never keeps the previous car's state.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class T3AllCarItemGridAdapter extends BaseAdapter<SpCarsResult> {

    public T3AllCarItemGridAdapter(List<SpCarsResult> mDatas) {
        super(R.layout.t3_rec_order_all_car_grid_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpCarsResult data) {
        holder.setText(R.id.carPlateNo, data.getPlateNo());
        ViewUtil.showCarBrandImg(((ImageView) holder.getView(R.id.carSignImg)), data.getBrandId());
        // Any value other than 1 hides the marker.
        if (data.getHasIncrease() == 1) {
            holder.getView(R.id.orderStatus).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.orderStatus).setVisibility(View.GONE);
        }
        String type = "";
        int status = data.getStatus();
        // Codes 3 and 4 share the same label; any code outside 0 to 8 leaves the label empty.
        switch (status) {
         case 0:
                type = "待预检";
                break;
            case 1:
                type = "待报价";
                break;
            case 2:
                type = "待派工";
                break;
            case 3:
            case 4:
                type = "维修中";
                break;
            case 5:
                type = "待质检";
                break;
            case 6:
                type = "待结算";
                break;
            case 7:
                type = "待收银";
                break;
            case 8:
                type = "待交车";
                break;
        }
        holder.setText(R.id.orderType,type);
    }

}
