/*
 * Fills a CommonAdapter list with the items of one inspection record, keeping the caller's list as
 * mDatas. Each row is inflated from the application context.
 */
package com.pritalio.qxzst.ui.adapter.workshop;

import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordDetlHistoryResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

import java.util.List;

/**
 * Items of one stored inspection record: "item——detail" on the left, its state on the right
 * (status 1 is a fault, 0 normal).
 */
public class DetectRecordDetlHistoryAdapter extends CommonAdapter<DetectRecordDetlHistoryResult> {

    public DetectRecordDetlHistoryAdapter(List<DetectRecordDetlHistoryResult> details) {
        mDatas = details;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_workshop_perf_dialog_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, DetectRecordDetlHistoryResult data) {
        // The item and detail names are joined by a long dash, and a null name shows as the text
        // null.
        holder.setText(R.id.leftText, data.getItemName() + "——" + data.getDetailName());
        Integer status = data.getStatus();
        // Null shows --, 1 shows fault, 0 shows normal, and any other value, e.g. 2, shows the
        // pending-check text.
        holder.setText(R.id.rightText, status == null ? "--" : status.intValue() == 1 ? "故障" : status.intValue() == 0 ? "正常" : "待检");
    }
}
