/*
 * Shows the reports of a goal under review, one per row: the reported completion value after a
 * "target value" label, the stated reason, and the creation time that DateUtil formats as
 * year-month-day hour:minute.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SpTaskReportResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

/**
 * 审核目标中，心领列表
 */

public class GoalTaskReportListAdapter extends BaseAdapter<SpTaskReportResult>{

    public GoalTaskReportListAdapter() {
        super(R.layout.goal_task_report_list_item, new ArrayList<SpTaskReportResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpTaskReportResult data) {
        // reportComplete is shown through doubleValue, so a value of 12 appears as "12.0".
        holder.setText(R.id.txt_goalValue, "目标值："+ data.getReportComplete().doubleValue());//目标值
        holder.setText(R.id.edt_reason, data.getReason());//目标达成原因
        String time = DateUtil.getDateTime(data.getCreateTime(), "yyyy-MM-dd HH:mm");//达成时间
        holder.setText(R.id.txt_time, time);//达成时间
    }
}
