/*
 * Shows strings in RecyclerView rows built by BaseRecyclerAdapter, setting each row's text and
 * text-view background. The caller supplies the layout id.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.content.Context;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseRecyclerHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseRecyclerAdapter;

public class StringArrayAdapter extends BaseRecyclerAdapter<String> {

    public StringArrayAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String data, int position) {
        // A colour resource id is passed here, not a resolved colour value.
        holder.setBackgroundColor(R.id.textview, R.color.t3_window_bg);
        holder.setText(R.id.textview, data.toString());
    }
}
