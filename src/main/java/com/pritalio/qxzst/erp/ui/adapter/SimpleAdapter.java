/*
 * Shows a fixed array of strings, one centred text row each, using CommonAdapter's holder reuse.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.Arrays;

/**
 * 字符串数组的列表，一行一个文字
 */
public class SimpleAdapter extends CommonAdapter<String> {

    public SimpleAdapter(String[] items) {
        // Arrays.asList wraps the caller's array as a fixed-size list, so it reflects that array
        // and rejects add or remove.
        mDatas = Arrays.asList(items);
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(UIUtils.inflate(R.layout.common_text_center_item));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, String data) {
        holder.setText(R.id.textview, data);
    }
}
