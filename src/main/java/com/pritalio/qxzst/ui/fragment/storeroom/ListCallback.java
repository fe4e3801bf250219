/*
 * Base for paged list answers. onData parses the answer into rows of type T through the base's
 * fill helper, replacing or appending as clear says, then notifies the adapter it was given. Each
 * protected constructor sets one adapter kind and passes null for the other. Subclasses pass in
 * their screen's list, pull view and adapter.
 */
package com.pritalio.qxzst.ui.fragment.storeroom;

import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * Rows of a screen's list: the answer's records replace them (clear) or are added to them, as a
 * paged list does, and the list (plain or expandable) redraws.
 */
public abstract class ListCallback<T> extends ScreenCallback {

    /**
     * The screen's own list, changed in place so that the screen's adapter sees the new rows.
     */
    private final List<T> rows;
    private final Class<T> type;
    /**
     * True replaces the rows, as for a first page; false appends the next page to them.
     */
    private final boolean clear;
    private final BaseAdapter adapter;
    private final BaseExpandableListAdapter groupAdapter;

    protected ListCallback(BaseFragment screen, PullToRefreshBase<?> refreshView, List<T> rows, Class<T> type,
            boolean clear, BaseAdapter adapter) {
        this(screen, refreshView, rows, type, clear, adapter, null);
    }

    protected ListCallback(BaseFragment screen, PullToRefreshBase<?> refreshView, List<T> rows, Class<T> type,
            boolean clear, BaseExpandableListAdapter groupAdapter) {
        this(screen, refreshView, rows, type, clear, null, groupAdapter);
    }

    /**
     * Private, so every instance comes through one of the two constructors above with a single
     * adapter kind.
     */
    private ListCallback(BaseFragment screen, PullToRefreshBase<?> refreshView, List<T> rows, Class<T> type,
            boolean clear, BaseAdapter adapter, BaseExpandableListAdapter groupAdapter) {
        // refreshView is handed to the ScreenCallback base; this class keeps no reference to it.
        super(screen, refreshView);
        this.rows = rows;
        this.type = type;
        this.clear = clear;
        this.adapter = adapter;
        this.groupAdapter = groupAdapter;
    }

    @Override
    protected void onData(String data) {
        fill(rows, data, type, clear);
        // A non-null plain adapter is notified. Otherwise the expandable one is, which is where
        // every callback built through the expandable constructor ends up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            groupAdapter.notifyDataSetChanged();
        }
    }
}
