/*
 * Lists service items as rows built in code, each holding a weighted name and a price. An item
 * counts as selected when its own isSelected flag is 1, or when the caller's selectedItems list
 * holds it either as the same object or with an equal item number. Selected names get a check mark
 * and red text. Tapping the price opens an EditPerfDialog given the adapter's handler, and any
 * further handling is left to that dialog.
 */
package com.pritalio.qxzst.ui.adapter.rec;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * Service items to pick for an order: name (marked when the item is in the order's list) and
 * price; tapping the price asks for a new one, which goes to the handler (what 0,
 * obj the typed price).
 */
public class ServiceItemAdapter extends BaseListAdapter<SpServiceItemResult> {

    private final List<SpServiceItemResult> selectedItems;
    private final Handler handler;

    public ServiceItemAdapter(Context context, List<SpServiceItemResult> items, List<SpServiceItemResult> selectedItems,
                              Handler handler) {
        super(items, context);
        this.selectedItems = selectedItems;
        this.handler = handler;
    }

    /**
     * Swaps the base adapter's list reference for the given list instead of copying into the old
     * one, then refreshes the rows.
     */
    public void setData(List<SpServiceItemResult> items) {
        this.mDatas = items;
        notifyDataSetChanged();
    }

    /**
     * Delegates to setData, so both names behave the same.
     */
    public void setItems(List<SpServiceItemResult> items) {
        setData(items);
    }

    private boolean isSelected(SpServiceItemResult item) {
        // The item's own flag is checked first. A null flag falls through to the list check, and a
        // null selectedItems list means only the flag counts.
        if (item.getIsSelected() != null && item.getIsSelected() == 1) {
            return true;
        }
        if (selectedItems != null) {
            for (SpServiceItemResult selected : selectedItems) {
                if (selected == item || (selected.getNo() != null && selected.getNo().equals(item.getNo()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // The row is built in code on first use and its parts are found again by view id when
            // it is recycled, so the name and price ids must stay distinct within the row.
            row = new LinearLayout(mContext);
            row.setId(R.id.content);
            row.setPadding(20, 20, 20, 20);
            TextView name = new TextView(mContext);
            name.setId(R.id.itemName);
            // A width of 0 with weight 1 lets the name fill whatever space the price leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView price = new TextView(mContext);
            price.setId(R.id.itemPrice);
            row.addView(price);
        }
        SpServiceItemResult item = mDatas.get(position);
        TextView name = (TextView) row.findViewById(R.id.itemName);
        boolean selected = isSelected(item);
        name.setText((selected ? "✓ " : "") + item.getName());
        name.setTextColor(selected ? Color.RED : Color.DKGRAY);
        TextView price = (TextView) row.findViewById(R.id.itemPrice);
        // A null price leaves the price text empty. Otherwise, for example, 80.5 shows as "¥80.5".
        price.setText(item.getItemPrice() == null ? "" : "¥" + item.getItemPrice().toPlainString());
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPerfDialog dialog = new EditPerfDialog(mContext, 0);
                dialog.setHandler(handler);
                dialog.show();
            }
        });
        return row;
    }
}
