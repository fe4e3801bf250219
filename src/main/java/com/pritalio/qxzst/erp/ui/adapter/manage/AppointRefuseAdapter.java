/*
 * Lists refused appointments with the caller's list. Each row shows the car brand image, the plate
 * number, and one multi-line text with the phone number, creation time, appointment time range,
 * status name and refusal reason.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * @Action 拒绝的预约Adapter
 */

public class AppointRefuseAdapter extends BaseAdapter<SpOwnerAppointAuditResult> {

    public AppointRefuseAdapter(List<SpOwnerAppointAuditResult> mData) {
        super(R.layout.appoint_refuse_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder mViewHolder, SpOwnerAppointAuditResult item) {
        ViewUtil.showCarBrandImg((ImageView) mViewHolder.getView(R.id.img_CarImg), item.getBrandId());
        // The lines are built in a fixed order with the refusal reason last, and a null field
        // appears as the text "null".
        mViewHolder.setText(R.id.tv_appoint,
                "联系电话：" + item.getMobile() + "\n发起时间：" +
                        DateUtil.getDateTime(item.getCreateTime(), "yyyy-MM-dd  HH:mm:ss") + "\n预约时间：" +
                        DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd  HH:mm") +
                        DateUtil.getDateTime(item.getEndTime(), "~HH:mm") + "\n预约状态：" +
                        item.getStaName() + "\n拒绝原因：" +
                        item.getRefuseReason());
        mViewHolder.setText(R.id.txt_PlateNo, item.getPlateNo());
    }

}
