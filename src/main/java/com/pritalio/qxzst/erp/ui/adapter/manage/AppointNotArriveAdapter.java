/*
 * Lists appointments whose customers have not arrived, starting from an empty list that is filled
 * later. Each row shows the time range, name and plate number. The receive-car control posts a
 * Message with what set to R.id.txt_receiveCar and obj set to the appointment to the inherited
 * mHandler, which acts on it.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage;

import android.os.Message;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * @Action 未到的预约列表Adapter
 */

public class AppointNotArriveAdapter extends BaseAdapter<SpOwnerAppointAuditResult> {

    public AppointNotArriveAdapter() {
        super(R.layout.appoint_not_arrive_item, new ArrayList<SpOwnerAppointAuditResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpOwnerAppointAuditResult item) {
        holder.setText(R.id.tv_time, DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd \nHH:mm") +
                DateUtil.getDateTime(item.getEndTime(), "~HH:mm"));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_plateNo, item.getPlateNo());

        // The listener is set again on every bind, so a recycled row always sends the appointment
        // it currently shows; the id in what lets the handler tell this click from others.
        holder.getView(R.id.txt_receiveCar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_receiveCar;
                msg.obj = item;
                mHandler.sendMessage(msg);
            }
        });

    }

}
