package com.pritalio.qxzst.ui.base;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a row tap of a BaseListFragment's list to the fragment's onItemClick.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final BaseListFragment<?> fragment;

    public ListItemClickListener(BaseListFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.onItemClick(adapterView, view, position, id);
    }
}
