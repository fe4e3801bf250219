/*
 * Shows each string as plain text in the centered text row layout, starting from an empty list
 * that the base adapter's data methods fill.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class CommonStringAdapter extends BaseAdapter<String> {

    public CommonStringAdapter() {
        super(R.layout.common_text_center_item, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textview, item);
    }
}
