/*
 * Holds one RecyclerView row and caches findViewById lookups by id in a SparseArray, with setters
 * that return the holder for chaining.
 */
package com.pritalio.qxzst.erp.ui.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * BaseRecyclerAdapter的ViewHolder，缓存item中查找过的子View
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null lookup result is searched for again on the next call, because get returns null
        // for it either way.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException at
        // the caller.
        return (T) view;
    }

    public BaseRecyclerHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * @param colorRes a colour resource id, not a colour value
     */
    public BaseRecyclerHolder setBackgroundColor(int viewId, int colorRes) {
        // ContextCompat resolves the resource against the item's context, so theme and
        // configuration apply.
        getView(viewId).setBackgroundColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }
}
