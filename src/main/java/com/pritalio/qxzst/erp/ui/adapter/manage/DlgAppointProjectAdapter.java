/*
 * Fills the appointment-project picking dialog with service items, each showing its parent name
 * and name joined by a dash, its price, and a selected or unselected icon. Selection lives in the
 * list passed to the constructor, and getSelectItems hands back that same reference. An item shows
 * as selected when that list contains it, so changes to the list appear only after the rows are
 * bound again.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：选择预约项目的dialog适配器
 * 预约项目Adapter
 */
public class DlgAppointProjectAdapter extends BaseAdapter<SpServiceItemResult> {
    /**
     * This is the caller's list; the adapter only reads it and never adds or removes items.
     */
    private List<SpServiceItemResult> selectItems;

    public DlgAppointProjectAdapter(List<SpServiceItemResult> selectItems) {
        super(R.layout.dlg_appoint_project_item, new ArrayList<SpServiceItemResult>());
        this.selectItems = selectItems;
    }

    public List<SpServiceItemResult> getSelectItems() {
        return selectItems;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, SpServiceItemResult item) {
        TextView txt_itemName = holder.getView(R.id.txt_itemName);
        txt_itemName.setText(item.getParentName() + "—" + item.getName());
        // The price is concatenated as it is, with no rounding or formatting applied.
        holder.setText(R.id.txt_itemPrice, "￥：" + item.getItemPrice());
        if (isContain(item)) {
            ViewUtil.showCompoundImg(txt_itemName, R.drawable.t4_yuyue_xuanzhong, 0);
        } else {
            ViewUtil.showCompoundImg(txt_itemName, R.drawable.t4_yuyue_weixuanzhong, 0);
        }
    }

    /**
     * List.contains compares with equals, so whether an item counts as selected depends on how
     * SpServiceItemResult defines equals.
     */
    private boolean isContain(SpServiceItemResult item) {
        return selectItems.contains(item);
    }

}
