package com.pritalio.qxzst.ui.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

/**
 * A car's past orders: order number and date, then the receiver, mileage and amount paid.
 */
public class OrderAdapter extends BaseAdapter {

    private final List<SpHyOrderResult> orders;

    public OrderAdapter(List<SpHyOrderResult> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public SpHyOrderResult getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SpHyOrderResult order = orders.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(order.getOrderNo() + "  "
                + DateUtil.getDateTime(order.getReceiveTime()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(order.getReceiveName() + "  "
                + order.getMileage() + "KM  ¥" + (order.getOrderPayPrice() == null ? "0" : order.getOrderPayPrice().toPlainString()));
        return convertView;
    }
}
