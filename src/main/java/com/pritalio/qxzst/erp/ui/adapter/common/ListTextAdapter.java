/*
 * Shows each list element's toString in a text row, centred by default, with the alignment
 * changeable through setGravity.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.List;

public class ListTextAdapter extends CommonAdapter{

    /**
     * A Gravity constant applied to every row's text view at bind time.
     */
    private int gravity = Gravity.CENTER;

    public ListTextAdapter(List array){
        mDatas = array;
    }

    /**
     * Affects rows bound after this call; rows already on screen keep their alignment until they
     * are rebound.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(UIUtils.inflate(R.layout.common_text_center_item));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, Object data) {
        holder.setText(R.id.textview , data.toString());
        TextView tv = (TextView) holder.getView(R.id.textview);
        tv.setGravity(gravity);
    }
}
