/*
 * Lists purchase-order lines that are not yet stored, showing time, amount, supplier and employee,
 * and lets the user pick at most one. The selection is kept in selectParts, which callers read
 * through getSelectParts. Tapping a row's info area toggles it and redraws every row so the check
 * image moves.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.NoWarehousingDetailResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class T3DeliveryPurchaseOrderAdapter extends CommonAdapter<NoWarehousingDetailResult> {
    /**
     * Holds zero or one item, because the click handler clears the list before adding.
     * getSelectParts returns this same live list, not a copy.
     */
    private List<NoWarehousingDetailResult> selectParts = new ArrayList<>();

    public List<NoWarehousingDetailResult> getSelectParts() {
        return selectParts;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_stock_delivery_purchase_order_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final NoWarehousingDetailResult data) {
        holder.setText(R.id.tv_time, "" + DateUtil.getDateTime(data.getPurchaseTime(), "yyyy-MM-dd  HH:mm"));
        holder.setText(R.id.tv_amount, "X " + data.getAmount());
        holder.setText(R.id.tv_supplier, "供应商：" + data.getSupplierName());
        holder.setText(R.id.tv_man, "" + data.getEmpName());

        final ImageView iv_partSelect = (ImageView) holder.getView(R.id.iv_partSelect);
        ViewGroup ll_partInfo = (ViewGroup) holder.getView(R.id.ll_partInfo);

        if (isContainer(data)) {
            ViewUtil.showImg(iv_partSelect, R.drawable.t3_checked);
        }else {
            ViewUtil.showImg(iv_partSelect, R.drawable.t3_check);
        }

        ll_partInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected item deselects it and leaves the list empty. Tapping
                // another item replaces the selection: choosing B while A is selected leaves only
                // B.
                if (selectParts.contains(data)) {
                    selectParts.remove(data);
                } else {
                    selectParts.clear();
                    selectParts.add(data);
                }

                // A full redraw is needed so the previously checked row is rebound and shows
                // unchecked.
                notifyDataSetChanged();
            }
        });
    }

    private boolean isContainer(NoWarehousingDetailResult item) {
        return selectParts.contains(item);
    }
}
