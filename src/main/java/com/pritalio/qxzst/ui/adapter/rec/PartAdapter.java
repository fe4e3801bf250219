package com.pritalio.qxzst.ui.adapter.rec;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.util.List;

/**
 * The shop's parts for sale: name and spec, then price and stock; a part already among the
 * order's items is marked.
 */
public class PartAdapter extends BaseAdapter {

    private final Handler handler;
    private final List<SpShopPartResult> parts;
    private final List<SpServiceItemResult> serviceItems;

    public PartAdapter(Handler handler, List<SpShopPartResult> parts, List<SpServiceItemResult> serviceItems) {
        this.handler = handler;
        this.parts = parts;
        this.serviceItems = serviceItems;
    }

    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public SpShopPartResult getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean inOrder(SpShopPartResult part) {
        for (SpServiceItemResult item : serviceItems) {
            if (item.getStockitems() != null) {
                for (SpShopPartResult used : item.getStockitems()) {
                    if (used.getPartId() != null && used.getPartId().equals(part.getPartId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SpShopPartResult part = parts.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((inOrder(part) ? "✓ " : "") + part.getName()
                + (part.getSpec() == null ? "" : "  " + part.getSpec()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("¥" + (part.getPrice() == null ? "0" : part.getPrice().toPlainString())
                + "  库存:" + (part.getAmount() == null ? 0 : part.getAmount()));
        return convertView;
    }
}
