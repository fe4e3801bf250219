/*
 * Lists warehouses with their name and total through the app's own CommonAdapter, which asks for a
 * holder and then binds it for each position.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

public class T3StockAllHouseAdapter extends CommonAdapter<SpWarehouseResult> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // Inflated with the application context and no parent, so layout parameters set on the
        // layout's root element are not applied.
        BaseViewHolder viewHolder = new BaseViewHolder(View.inflate
                (XDYApplication.getInstance(), R.layout.t3_stock_all_house_stock_item, null));
        return viewHolder;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpWarehouseResult data) {
        // The empty-string prefix makes the total into text; a null name shows as the word null.
        holder.setText(R.id.tv_houseNum,""+data.getTotal());
        holder.setText(R.id.tv_houseName,""+data.getName());
    }
}
