/*
 * Shows delivery addresses for picking one, with name, phone, address and a marker on the default
 * address.
 */
package com.pritalio.qxzst.erp.ui.adapter.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

/**
 * 收货地址选择
 */

public class DeliveryAddressSelectAdapter extends CommonAdapter<ReceiptAddrResult> {


    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.delivery_address_select_item, null));    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, ReceiptAddrResult data) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_phone, data.getMobile());
        holder.setText(R.id.tv_address, data.getAddr());
        TextView tv_default_address=holder.getView(R.id.tv_default_address);
        // The marker is set on both branches, so a recycled row does not keep the previous
        // address's marker.
        if (data.getIsDefault() == 1) {
            tv_default_address.setVisibility(View.VISIBLE);
        } else {
            tv_default_address.setVisibility(View.GONE);

        }
    }
}
