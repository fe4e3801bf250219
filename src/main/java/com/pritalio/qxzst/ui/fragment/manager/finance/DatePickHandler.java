package com.pritalio.qxzst.ui.fragment.manager.finance;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.DateUtil;

/**
 * A day picked in the date dialog (what = the date field's id, obj = the day in ms) goes into that
 * field and the summary is fetched again for the new range.
 */
class DatePickHandler extends Handler {

    private final FinanceMenuIndexFragment fragment;

    DatePickHandler(FinanceMenuIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj instanceof Long)) {
            return;
        }
        TextView field = msg.what == R.id.startDate ? fragment.startDateText
                : msg.what == R.id.endDate ? fragment.endDateText : null;
        if (field == null) {
            return;
        }
        field.setText(DateUtil.getDateTime((Long) msg.obj, DateUtil.DATE_FORMAT));
        fragment.requestParams.put("startTime", fragment.startDateText.getText().toString());
        fragment.requestParams.put("endTime", fragment.endDateText.getText().toString());
        fragment.loadSummary();
    }
}
