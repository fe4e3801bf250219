/*
 * Binds allowance ledger entries into rows showing type name, invitee, subsidy and creation time;
 * it sets no click listeners.
 */
package com.pritalio.qxzst.erp.ui.adapter.partner;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.partners.AllowanceDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * 津贴流水明细 条目Adapter
 */

public class AllowanceDetailsAdapter extends BaseAdapter<AllowanceDetailResult> {
    public AllowanceDetailsAdapter() {
        super(R.layout.recyclerview_allowance_detail_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AllowanceDetailResult item) {
        helper.setText(R.id.txt_detail_title,item.getTypeName());
        helper.setText(R.id.txt_be_inviter,"被邀请人：" + item.getInviteeName());
        // Appends the subsidy as a double, so 10 shows as "10.0元" and 12.5 as "12.5元".
        helper.setText(R.id.txt_detail_award,item.getSubsidy().doubleValue() + "元");
        helper.setText(R.id.txt_time, DateUtil.getDateTime(item.getCreateTime(),"yyy-MM-dd HH:mm"));
    }
}
