/*
 * Binds help items into built-in single-line rows showing each item's name, with the list given at
 * construction handed to CommonAdapter through setData.
 */
package com.pritalio.qxzst.ui.adapter.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.model.sys.param.HelpItemResult;

import java.util.List;

/**
 * 用户指南条目列表：每行显示条目名称。传入的列表原样保留，筛选后由页面刷新。
 */
public class HelpItemAdapter extends CommonAdapter<HelpItemResult> {

    private final Context context;

    public HelpItemAdapter(List<HelpItemResult> items, Context context) {
        this.context = context;
        setData(items);
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // The row is inflated without a parent, so it takes its layout params from the list only
        // when it is added.
        return new BaseViewHolder(View.inflate(context, android.R.layout.simple_list_item_1, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, HelpItemResult data) {
        holder.setText(android.R.id.text1, data.getName());
    }
}
