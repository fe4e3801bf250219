package com.pritalio.qxzst.ui.adapter.rec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.ui.adapter.ListItemsAdapter;

import java.util.List;

/**
 * Pay ways with the amount paid each way.
 */
public class PayWayAdapter extends ListItemsAdapter<PayWay> {

    private final Context context;

    public PayWayAdapter(Context context, List<PayWay> payWays) {
        super(payWays);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        PayWay payWay = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(payWay.getPayName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("¥ "
                + (payWay.getPayment() == null ? "0" : payWay.getPayment().toPlainString()));
        return convertView;
    }
}
