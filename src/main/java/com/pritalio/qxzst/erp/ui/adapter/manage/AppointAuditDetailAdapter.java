/*
 * Lists the items of an appointment under audit, each row showing the item name and its price
 * after a ￥ sign.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointItemResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.List;

/**
 * 预约审核详情的项目列表：项目名与价格
 */
public class AppointAuditDetailAdapter extends CommonAdapter<SpOwnerAppointItemResult> {

    /**
     * Keeps the caller's list, so rows added to it show after notifyDataSetChanged.
     */
    public AppointAuditDetailAdapter(List<SpOwnerAppointItemResult> data) {
        mDatas = data;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // Each new row is inflated from appoint_audit_detail_item; recycled rows reuse their
        // holder through CommonAdapter.
        return new BaseViewHolder(UIUtils.inflate(R.layout.appoint_audit_detail_item));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpOwnerAppointItemResult data) {
        holder.setText(R.id.tv_itemName, data.getItemName());
        // A null price shows as ￥0; toPlainString writes the number without exponent notation.
        holder.setText(R.id.tv_price, "￥" + (data.getPrice() == null ? "0" : data.getPrice().toPlainString()));
    }
}
