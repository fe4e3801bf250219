/*
 * Base for ListView adapters: it keeps the list, the context and an inflater made from that
 * context, so subclasses write only getView.
 */
package com.pritalio.qxzst.erp.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * ListView适配器基类：保存数据和inflater，子类实现getView
 */
public abstract class BaseListAdapter<T> extends android.widget.BaseAdapter {

    protected List<T> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BaseListAdapter(List<T> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so getItem is never reached for it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with items when the data changes.
        return position;
    }
}
