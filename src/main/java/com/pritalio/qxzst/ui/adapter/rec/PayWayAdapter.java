package com.pritalio.qxzst.ui.adapter.rec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.rec.PayWay;

import java.util.List;

/**
 * Pay ways with the amount paid each way.
 */
public class PayWayAdapter extends BaseAdapter {

    private final Context context;
    private final List<PayWay> payWays;

    public PayWayAdapter(Context context, List<PayWay> payWays) {
        this.context = context;
        this.payWays = payWays;
    }

    @Override
    public int getCount() {
        return payWays.size();
    }

    @Override
    public PayWay getItem(int position) {
        return payWays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        PayWay payWay = payWays.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(payWay.getPayName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("¥ "
                + (payWay.getPayment() == null ? "0" : payWay.getPayment().toPlainString()));
        return convertView;
    }
}
