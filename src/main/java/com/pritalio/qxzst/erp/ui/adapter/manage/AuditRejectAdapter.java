/*
 * Lists rejected car applications, starting from an empty list. Each row shows the creation time,
 * name, plate number and rejection reason.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.OwnerCarApplyResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * @Action 审核驳回
 */

public class AuditRejectAdapter extends BaseAdapter<OwnerCarApplyResult> {

    public AuditRejectAdapter() {
        super(R.layout.verify_audit_reject_item, new ArrayList<OwnerCarApplyResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, OwnerCarApplyResult item) {
        holder.setText(R.id.tv_time, "" + DateUtil.getDateTime(item.getCreateTime()));
        holder.setText(R.id.tv_name, "" + item.getName());
        holder.setText(R.id.tv_plateNo, "" + item.getPlateNo());
        // Concatenating with "" shows a missing reason as the text "null".
        holder.setText(R.id.tv_reason, "" + item.getRejectReason());
    }
}
