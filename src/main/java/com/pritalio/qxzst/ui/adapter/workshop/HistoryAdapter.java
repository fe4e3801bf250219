/*
 * Binds each inspection history record to a row inflated from the application context, showing the
 * plate, the detect day and the counts.
 */
package com.pritalio.qxzst.ui.adapter.workshop;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordHistoryResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

/**
 * Rows of the inspection history: plate, detect day and the total/fault counts. It keeps the
 * caller's list itself, so records added to that list show after notifyDataSetChanged.
 */
public class HistoryAdapter extends CommonAdapter<DetectRecordHistoryResult> {

    public HistoryAdapter(List<DetectRecordHistoryResult> records) {
        mDatas = records;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_check_history_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, DetectRecordHistoryResult data) {
        holder.setText(R.id.tv_itemName, data.getPlateNo());
        // DateUtil is called only with a non-null time, using the yyyy.MM.dd pattern; a record
        // without a time shows --.
        if (data.getDetectTime() != null) {
            holder.setText(R.id.tv_time, DateUtil.getDateTime(data.getDetectTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.tv_time, "--");
        }
        // Html.fromHtml renders the font tag, so the fault count shows in the given colour after
        // the total, e.g. a sum of 12 and 3 faults read 总：12 and then 故障：3. Null counts show as
        // the text null.
        holder.setText(R.id.tv_break, Html.fromHtml("总：" + data.getDetectSum()
                + "  <font color=#c73d3c>故障：" + data.getUnnormalNums() + "</font>"));
    }
}
