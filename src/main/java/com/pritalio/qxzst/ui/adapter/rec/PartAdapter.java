/*
 * Each shop part is one row in the platform's two-line list item, reused through convertView.
 * Before drawing, inOrder scans the caller's service items for a stock item with the same part id,
 * and a match puts a check mark before the name. The service list is read live on every bind, so
 * changes to it show at the next redraw.
 */
package com.pritalio.qxzst.ui.adapter.rec;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * The shop's parts for sale: name and spec, then price and stock; a part already among the
 * order's items is marked.
 */
public class PartAdapter extends BaseListAdapter<SpShopPartResult> {

    private final Handler handler;
    private final List<SpServiceItemResult> serviceItems;

    public PartAdapter(Handler handler, List<SpShopPartResult> parts, List<SpServiceItemResult> serviceItems) {
        super(parts, XDYApplication.getInstance());
        this.handler = handler;
        this.serviceItems = serviceItems;
    }

    /**
     * Cost grows with the number of service items times their stock items, and the scan runs for
     * each row drawn. Service items with no stock list are skipped, and a used part without an id
     * never matches.
     */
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
        // A missing price shows as "¥0" and a missing stock amount as "0".
        SpShopPartResult part = mDatas.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((inOrder(part) ? "✓ " : "") + part.getName()
                + (part.getSpec() == null ? "" : "  " + part.getSpec()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("¥" + (part.getPrice() == null ? "0" : part.getPrice().toPlainString())
                + "  库存:" + (part.getAmount() == null ? 0 : part.getAmount()));
        return convertView;
    }
}
