/*
 * Wraps one list row for CommonAdapter, which keeps the holder in the row view's tag and reuses it
 * when the row is recycled. Child views are looked up once per id and cached. Setters return the
 * holder for chaining.
 */
package com.pritalio.qxzst.erp.ui.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的ViewHolder，缓存item中查找过的子View，供CommonAdapter使用
 */
public class BaseViewHolder {

    /**
     * The row root is fixed for the holder's life, so the cached children stay valid.
     */
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Set by CommonAdapter before each bind, so it is the row the holder shows now.
     */
    private int position;

    public BaseViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id gives null, and a null result is searched for again on the next call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong type throws ClassCastException at the
        // caller.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * Takes a drawable resource id, not a colour value.
     */
    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }
}
