/*
 * Shows a work order's processing log as rows of operation type, description and a formatted time.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.SpOrderLogResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

/**
 * 工单处理记录Adapter
 */
public class OrderProcessItemAdapter extends CommonAdapter<SpOrderLogResult> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {

        // Inflated with the application context and no parent view.
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.rec_order_record_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpOrderLogResult data) {
        holder.setText(R.id.tv_operateType, data.getOperateTypeName());
        holder.setText(R.id.tv_description, data.getDescription());

        // A null operate time shows "--". Otherwise it is formatted as month/day, two spaces, then
        // time, for example "03/05  14:07:09".
        String time = "--";
        if (null != data.getOperateTime()) {
            time = DateUtil.getDateTime(data.getOperateTime(), "MM/dd  HH:mm:ss");
        }
        holder.setText(R.id.tv_time, time);
    }
}
