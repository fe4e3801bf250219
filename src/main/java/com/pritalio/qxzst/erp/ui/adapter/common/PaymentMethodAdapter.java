/*
 * Lists payment methods by name, one centred text row per PaymentWayBean, with the data held by
 * the CommonAdapter base.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.PaymentWayBean;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

public class PaymentMethodAdapter extends CommonAdapter<PaymentWayBean> {
    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.common_text_center_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, PaymentWayBean data) {
        // Only the name is shown; no other field of the bean reaches the row.
        holder.setText(R.id.textview, data.getName());
    }
}
