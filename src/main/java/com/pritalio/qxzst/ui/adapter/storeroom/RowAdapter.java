package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * List adapter of the storeroom screens: one row layout, filled from the screen's own list (the
 * screen changes the list and calls notifyDataSetChanged).
 */
public abstract class RowAdapter<T> extends BaseListAdapter<T> {

    private final int layoutId;

    protected RowAdapter(List<T> items, int layoutId) {
        super(items, XDYApplication.getInstance());
        this.layoutId = layoutId;
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        bind(row, getItem(position), position);
        return row;
    }

    protected abstract void bind(View row, T item, int position);

    /** Sets the text of a row view; a value of null shows empty. */
    static void text(View row, int id, Object value) {
        View view = row.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : String.valueOf(value));
        }
    }

    /** Shows a row view as selected or not. */
    static void check(View row, int id, boolean checked) {
        View view = row.findViewById(id);
        if (view != null) {
            view.setSelected(checked);
        }
    }

    static String property(Integer property) {
        return property == null ? "" : ViewUtil.initProperty(property);
    }

    static String date(Long time) {
        return DateUtil.getDateTime(time);
    }

    static String library(String warehouse, String shelfNo, Integer shelfLayer) {
        return warehouse == null ? "未知库位" : warehouse + "-" + shelfNo + "-" + shelfLayer;
    }
}
