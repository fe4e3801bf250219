/*
 * Each cell is a plain TextView built in code, centred and padded, that shows one entry of the
 * caller's menu array by position. The order's status picks one entry through current(), and that
 * cell is marked selected and coloured.
 */
package com.pritalio.qxzst.ui.adapter.order;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.model.rec.CarorderResult;

/**
 * The order's business menu as grid cells; the cell of the step the order is at stands out.
 */
public class BusinessMenuAdapter extends BaseAdapter {

    private final String[] menuItems;
    private final Context context;
    private final CarorderResult order;

    public BusinessMenuAdapter(String[] menuItems, Context context, CarorderResult order) {
        this.menuItems = menuItems;
        this.context = context;
        this.order = order;
    }

    @Override
    public int getCount() {
        return menuItems.length;
    }

    @Override
    public String getItem(int position) {
        return menuItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The menu entry of the order's status: receiving, dispatch, parts, then settlement. */
    private int current() {
        Integer status = order == null ? null : order.getStatus();
        // A missing order or status, or a status of 0 or 1, highlights the first entry.
        if (status == null || status <= 1) {
            return 0;
        }
        // Status 2 to 4 gives entry 1, status 5 gives entry 2, and 6 or more gives entry 3; for
        // example, status 5 highlights the third cell. With fewer than four menu items, a late
        // status highlights no cell.
        return status < 5 ? 1 : status < 6 ? 2 : 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any convertView given back is one of the TextViews made below, so the cast holds, and
        // only the text and the highlight are reset.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(10, 40, 10, 40);
        }
        cell.setText(menuItems[position]);
        cell.setSelected(position == current());
        // The highlighted cell gets the orange colour and every other cell the dark grey.
        cell.setTextColor(position == current() ? 0xFFE64A19 : 0xFF333333);
        return cell;
    }
}
