/*
 * Binds each received-car record into a selection row showing the brand logo found by brand id,
 * plate number, model label, name and VIN.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class T3RecCarsAdapter extends CommonAdapter<ReceiveCarResult> {


    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // Each row is inflated with the application context and no parent view.
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_car_select_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, ReceiveCarResult data) {
        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.carSign), data.getBrandId());
        holder.setText(R.id.plateNoValue, data.getPlateNo());
        holder.setText(R.id.carValue, data.getModelLabel());
        holder.setText(R.id.nameValue, data.getName());
        holder.setText(R.id.vinValue, "车架号:"+data.getVin());
    }
}
