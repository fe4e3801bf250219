/*
 * Binds unclaimed orders into a picking list, one row each with the car brand logo, plate number
 * and model.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class T3PickingStateNormalAdapter extends CommonAdapter<UnclaimedOrderResult> {
    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // Inflating with a null parent means the root's layout_* attributes in the item layout are
        // not applied.
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_stock_picking_state_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, UnclaimedOrderResult data) {
        // The brand id is passed on to ViewUtil, which loads the logo into the row.
        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.iv_carImg), data.getBrandId());
        holder.setText(R.id.tv_plateNo, data.getPlateNo());
        holder.setText(R.id.tv_carModel, data.getModel());
    }
}
