/*
 * Renders menu entries as a text label with an icon above it. It follows CommonAdapter's split:
 * createViewHolder inflates the item layout, and bindViewHolder fills it from a MenuModel.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;

public class IndexMenuAdapter extends CommonAdapter<MenuModel> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_menu_work_desk_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, MenuModel data) {
        holder.setText(R.id.textview, data.getMenuName());
        Drawable imgValue = ResourceUtils.getDrawable(data.getImgId());//获取图片
        //四个值分别是：左、上、右、下
        imgValue.setBounds(0, 0, imgValue.getMinimumWidth(), imgValue.getMinimumHeight());
        ((TextView) holder.getView(R.id.textview)).setCompoundDrawables(null, imgValue, null, null);
    }

}
