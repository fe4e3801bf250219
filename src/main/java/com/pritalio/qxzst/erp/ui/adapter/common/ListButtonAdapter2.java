/*
 * Shows each element of a raw list as a dark-blue text button. The constructor assigns the list
 * directly to the base class's mDatas.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.List;

public class ListButtonAdapter2 extends CommonAdapter {

    public ListButtonAdapter2(List array){
        mDatas = array;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_button_list_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, Object data) {
        // Only toString is used, so any element type can be listed.
        holder.setText(R.id.textview, data.toString());
        TextView tv = (TextView) holder.getView(R.id.textview);
        // The colour resource is resolved to a colour value on every bind.
        tv.setTextColor(ResourceUtils.getColor(R.color.t3_blue_dark));
    }
}
