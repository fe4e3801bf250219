package com.pritalio.qxzst.ui.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over the screen's own list (kept, not copied; null shows none); positions serve as
 * ids. Subclasses draw the rows.
 */
public abstract class ListItemsAdapter<T> extends BaseAdapter {

    protected List<? extends T> items;

    protected ListItemsAdapter(List<? extends T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
