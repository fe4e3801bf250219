/*
 * Lists an employee's reward and fine records, with the date as month and day, the amount, the
 * reason and the name. convert fills each row from one record.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.perf;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.perf.SpEmpRewardEntity;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

/**
 * 描述: T3绩效-绩效分析-奖励和扣款子界面的-适配器
 */

public class T3PerfRewardOrFineAdapter extends BaseAdapter<SpEmpRewardEntity> {
    public T3PerfRewardOrFineAdapter(List<SpEmpRewardEntity> data) {
        super(R.layout.t3_perf_reward_fine_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SpEmpRewardEntity data) {
        holder.setText(R.id.txt_time, DateUtil.getDateTime(data.getCreateTime(), "MM月dd日"));//月/日
        // getFee must not be null. Any sign is dropped, so a fee of -50 shows as "50.0元", the same
        // as a fee of 50.
        holder.setText(R.id.txt_price, Math.abs(data.getFee().doubleValue()) + "元");//金额(去掉负号)
        holder.setText(R.id.txt_type, data.getReason());//类型(原因)
        holder.setText(R.id.txt_empName, data.getEmpName());//姓名
    }
}
