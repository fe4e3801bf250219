/*
 * Lists approved car applications, starting from an empty list, and shows each one's creation
 * time, applicant name and plate number.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.OwnerCarApplyResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * @Action 审核通过
 */

public class AuditPassAdapter extends BaseAdapter<OwnerCarApplyResult> {

    public AuditPassAdapter() {
        super(R.layout.verify_audit_pass_item, new ArrayList<OwnerCarApplyResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final OwnerCarApplyResult item) {
        // DateUtil.getDateTime is called without a pattern here, so the time uses that method's
        // own default format.
        holder.setText(R.id.tv_time, "" + DateUtil.getDateTime(item.getCreateTime()));
        holder.setText(R.id.tv_name, "" + item.getName());
        holder.setText(R.id.tv_plateNo, "" + item.getPlateNo());
    }

}
