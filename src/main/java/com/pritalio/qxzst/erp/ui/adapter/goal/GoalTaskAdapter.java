/*
 * Binds each goal task to a row of dlg_goal_task_item, showing its progress, title, planned and
 * completed amounts with their unit, and a period label taken from the time flag. The supervise
 * button appears only when the task's quota equals one fixed id and the logged-in employee, read
 * from UserSingle, is the task's director. A click on it posts a Message to the inherited
 * mHandler, with what set to R.id.btn_check and obj set to the row's task, so the handler's owner
 * decides what supervising does.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * description：目标主界面的Adapter
 */
public class GoalTaskAdapter extends BaseAdapter<SptaskDetailRresult> {

    public GoalTaskAdapter() {
        super(R.layout.dlg_goal_task_item, new ArrayList<SptaskDetailRresult>());
    }
    @Override
    protected void convert(BaseViewHolder holder, final SptaskDetailRresult data) {
        holder.setText(R.id.txt_progress, data.getPercNum());//进度百分比
        holder.setText(R.id.txt_name, data.getTitle());//任务标题
        // Target and complete are turned into doubles before ViewUtil.yuanToMillionyuan formats
        // them, and the unit is appended unchanged.
        holder.setText(R.id.txt_plan, "计划    ：" + ViewUtil.yuanToMillionyuan(data.getTarget().doubleValue()) + data.getUnit());//任务目标值
        holder.setText(R.id.txt_finish, "已完成：" + ViewUtil.yuanToMillionyuan(data.getComplete().doubleValue()) + data.getUnit());//任务已完成
        TextView txt_time = holder.getView(R.id.txt_time);//时间    1、本年  2、本季  3、月  4、周
        final Button btn_check = holder.getView(R.id.btn_check);//监管

        // The employee id is compared by int value with getDirectorId(), so only an exact match
        // makes the button visible for a task with that quota.
        int empId = UserSingle.getInstance().getSpEmpResult().getEmpId();
        //店铺目标
        if ("555f2085b6b147bf958d69ed92c92ab6".equals(data.getQuota())) {
            //只有负责人才有监管权限
            if (empId == data.getDirectorId().intValue()) {
                btn_check.setVisibility(View.VISIBLE);
            } else {
                btn_check.setVisibility(View.GONE);
            }
        } else {
            btn_check.setVisibility(View.GONE);
        }

        // Flags 1 to 4 map to year, quarter, month and week; any other value leaves txt_time as it
        // already was.
        switch (data.getTimeFlag()) {
            case 1://本年
                txt_time.setText("本年");
                break;
            case 2://本季
                txt_time.setText("本季");
                break;
            case 3://本月
                txt_time.setText("本月");
                break;
            case 4://本周
                txt_time.setText("本周");
                break;
            default:

        }
        // A new listener is set on each bind, so a recycled button always carries the task of the
        // row it now shows.
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                msg.what = R.id.btn_check;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

    }

}
