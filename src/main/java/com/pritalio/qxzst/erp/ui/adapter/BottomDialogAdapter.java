/*
 * Shows each string in a centered text row and colors the text t3_blue_dark; starts with an empty
 * list that callers fill through the base adapter.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;

public class BottomDialogAdapter extends BaseAdapter<String> {

    public BottomDialogAdapter() {
        super(R.layout.common_text_center_item, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text and the color are both set again on each bind.
        helper.setText(R.id.textview, item);
        TextView textView = (TextView)helper.getView(R.id.textview);
        textView.setTextColor(ResourceUtils.getColor(R.color.t3_blue_dark));
    }
}
