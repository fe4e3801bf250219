/*
 * Each SpHyOrderResult is drawn into the platform's two-line list item, which is reused when
 * convertView is given. The first line holds the order number and receive date; the second holds
 * the receiver, mileage and paid amount.
 */
package com.pritalio.qxzst.ui.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * A car's past orders: order number and date, then the receiver, mileage and amount paid.
 */
public class OrderAdapter extends BaseListAdapter<SpHyOrderResult> {


    public OrderAdapter(List<SpHyOrderResult> orders) {
        super(orders, XDYApplication.getInstance());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row its layout params
            // from the list without adding it to the list twice.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // A null paid price prints as "0"; otherwise toPlainString writes the amount without
        // exponent notation, for example 1E+3 as 1000.
        SpHyOrderResult order = mDatas.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(order.getOrderNo() + "  "
                + DateUtil.getDateTime(order.getReceiveTime()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(order.getReceiveName() + "  "
                + order.getMileage() + "KM  ¥" + (order.getOrderPayPrice() == null ? "0" : order.getOrderPayPrice().toPlainString()));
        return convertView;
    }
}
