/*
 * Lists the appointments that have come in, using the list the caller passes. Each row shows the
 * start date and time, the end time, the customer name and the plate number.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

/**
 * @Action 接入的预约列表Adapter
 */
public class AppoinComeAdapter extends BaseAdapter<SpOwnerAppointAuditResult> {

    public AppoinComeAdapter(List<SpOwnerAppointAuditResult> mData) {
        super(R.layout.appoint_come_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder mViewHolder, SpOwnerAppointAuditResult item) {
        // Two formats are joined: the date, a line break and the start time, then "~" and the end
        // time, as in HH:mm~HH:mm on the second line.
        mViewHolder.setText(R.id.tv_time, DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd \nHH:mm") +
                DateUtil.getDateTime(item.getEndTime(), "~HH:mm"));
        // Concatenating with "" makes a null name appear as the text "null" instead of passing
        // null to setText.
        mViewHolder.setText(R.id.tv_name, "" + item.getName());
        mViewHolder.setText(R.id.tv_plateNo, "" + item.getPlateNo());
    }

}
