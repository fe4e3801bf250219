/*
 * Implements getView once for all subclasses. A new row comes from createViewHolder, and its
 * holder is stored in the view's tag; a recycled row takes its holder back from the tag. Either
 * way, the holder gets the current position and bindViewHolder fills it, so subclasses only set
 * values.
 */
package com.pritalio.qxzst.erp.ui.base.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView通用适配器：子类创建ViewHolder并绑定数据
 */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter {

    protected List<T> mDatas = new ArrayList<>();
    /**
     * Public and null by default; subclasses post row events through it, so it must be set before
     * any taps.
     */
    public Handler mHandler;

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Keeps the given list itself (a null list shows no rows) and refreshes the views.
     */
    public void setData(List<T> data) {
        mDatas = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Assigns a new list, so the list given earlier is left untouched.
        mDatas = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder(position, parent);
            convertView = holder.getConvertView();
            // The tag is how a recycled view finds its holder again, so row views must come from
            // createViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled holder may now show a different row.
        holder.setPosition(position);
        bindViewHolder(holder, position, getItem(position));
        return convertView;
    }

    protected abstract BaseViewHolder createViewHolder(int pos, ViewGroup parent);

    protected abstract void bindViewHolder(BaseViewHolder holder, int pos, T data);
}
