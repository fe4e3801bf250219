/*
 * Binds each detection history record into a list row: plate number, detection date as yyyy.MM.dd
 * or "--" when absent, and a line giving the total and fault counts.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordHistoryResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

public class T3CheckHistoryAdapter extends BaseAdapter<DetectRecordHistoryResult> {

    public T3CheckHistoryAdapter() {
        // Starts with an empty list, so nothing is shown until data is set.
        super(R.layout.t3_rec_check_history_item, new ArrayList<DetectRecordHistoryResult>());
    }

    @Override
    protected void convert(BaseViewHolder vHelper, DetectRecordHistoryResult data) {

        vHelper.setText(R.id.tv_itemName, data.getPlateNo());



        if (data.getDetectTime() != null) {
            vHelper.setText(R.id.tv_time, "" + DateUtil.getDateTime(data.getDetectTime(), "yyyy.MM.dd"));
        } else {
            vHelper.setText(R.id.tv_time, "--");
        }

        TextView tv_break = vHelper.getView(R.id.tv_break);
        // Html.fromHtml renders the font tag, so only the fault part shows in red; HTML parsing
        // also collapses the runs of spaces.
        Spanned s = Html.fromHtml("总："+data.getDetectSum()+" " +
                " <font color=#c73d3c>" +"  故障："+data.getUnnormalNums()+"</font>");
        tv_break.setText(s);

    }

}
