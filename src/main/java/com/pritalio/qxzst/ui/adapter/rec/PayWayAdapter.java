/*
 * Renders each pay way as a built-in two-line row, with the pay name above and the payment with a
 * yen sign below, reusing convertView when the list recycles a row.
 */
package com.pritalio.qxzst.ui.adapter.rec;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * Pay ways with the amount paid each way.
 */
public class PayWayAdapter extends BaseListAdapter<PayWay> {

    public PayWayAdapter(Context context, List<PayWay> payWays) {
        super(payWays, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // A null payment shows as "¥ 0". Otherwise toPlainString keeps the full decimal, so 12.50
        // reads "¥ 12.50" and never appears in exponent form.
        PayWay payWay = mDatas.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(payWay.getPayName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("¥ "
                + (payWay.getPayment() == null ? "0" : payWay.getPayment().toPlainString()));
        return convertView;
    }
}
