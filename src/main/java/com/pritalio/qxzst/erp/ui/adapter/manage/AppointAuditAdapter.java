/*
 * Lists appointments awaiting review, each with a car brand image chosen from its brand id, the
 * plate number, and one multi-line text. That text holds the phone number, the creation time to
 * the second, the appointment's start and end time, and the status name.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * @Action 预约中审核Adapter
 */

public class AppointAuditAdapter extends BaseAdapter<SpOwnerAppointResult> {

    /**
     * Holds the same list reference that is passed to the superclass; convert does not read it.
     */
    private List<SpOwnerAppointResult> mData;

    public AppointAuditAdapter(List<SpOwnerAppointResult> mData) {
        super(R.layout.appoint_audit_item, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder mViewHolder, SpOwnerAppointResult item) {
        // getView is cast to ImageView because showCarBrandImg is given the image view directly.
        ViewUtil.showCarBrandImg((ImageView) mViewHolder.getView(R.id.img_CarImg), item.getBrandId());
        mViewHolder.setText(R.id.txt_PlateNo, item.getPlateNo());
        // Each "\n" starts a new line in tv_appoint; two spaces separate the date from the time in
        // both full timestamps.
        mViewHolder.setText(R.id.tv_appoint,
                "联系电话：" + item.getMobile() + "\n发起时间：" +
                        DateUtil.getDateTime(item.getCreateTime(), "yyyy-MM-dd  HH:mm:ss") + "\n预约时间：" +
                        DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd  HH:mm") +
                        DateUtil.getDateTime(item.getEndTime(), "~HH:mm") + "\n预约状态：" +
                        item.getStaName());
    }

}
