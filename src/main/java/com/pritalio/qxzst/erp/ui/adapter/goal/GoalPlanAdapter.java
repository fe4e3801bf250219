/*
 * Binds goal plan rows: a progress ring and percentage text, the director's name and photo, the
 * title, the target and completed amounts with their unit, and the end date with its weekday.
 * Tapping the modify button does no editing here. It sends a Message through the base adapter's
 * mHandler, with what set to R.id.btn_modify and the row's data in obj, so whatever owns the
 * handler does the work.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.view.CircleProgressView;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class GoalPlanAdapter extends BaseAdapter<SptaskDetailRresult> {

    public GoalPlanAdapter() {
        super(R.layout.goal_plan_item, new ArrayList());
    }


    @Override
    protected void convert(BaseViewHolder holder, final SptaskDetailRresult data) {
        CircleProgressView circleProgressView = holder.getView(R.id.circleProgressView);
        // The number is parsed only when the text has "%"; for example, "45.6%" gives
        // 45. "45%" gives 45, and empty text leaves the ring untouched.
        if(!TextUtils.isEmpty(data.getPercNum())){
            // Without a "%" numS stays 0, so text such as "45" draws an empty ring while
            // txt_progress still shows "45".
            int numS = 0;
            if(data.getPercNum().contains("%")){
                String replace = data.getPercNum().replace("%", "");
                numS = (int)Double.parseDouble(replace);
            }
            circleProgressView.setProgress(numS);
        }
        holder.setText(R.id.txt_progress, data.getPercNum());
        holder.setText(R.id.txt_staffName, data.getDirectorName());
        holder.setText(R.id.txt_name, data.getTitle());
        ViewUtil.showImgFromServer((ImageView) holder.getView(R.id.img_header), data.getDirectorPhoto());
        String goalStr = "";
        // Flags 1 to 4 pick the year, quarter, month or week prefix; any other flag leaves the
        // prefix empty, so the line starts directly with the amount.
        switch (data.getTimeFlag()) {
            case 1:
                goalStr = "年目标：";
                break;
            case 2:
                goalStr = "季目标：";
                break;
            case 3:
                goalStr = "月目标：";
                break;
            case 4:
                goalStr = "周目标：";
                break;
        }
        holder.setText(R.id.txt_monthGoal, goalStr + ViewUtil.yuanToMillionyuan(data.getTarget().doubleValue()) + data.getUnit());
        holder.setText(R.id.txt_finish, "已完成：" + ViewUtil.yuanToMillionyuan(data.getComplete().doubleValue()) + data.getUnit());
        String week = DateUtil.getWeekOfDate(data.getEndTime());
        holder.setText(R.id.txt_date, "截止日期：" + DateUtil.getDateTime(data.getEndTime(), "yyyy.MM.dd") +"("+week+ ")");
        holder.getView(R.id.btn_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view id doubles as the message code, so the handler can tell this action
                // apart from others by what alone.
                Message msg = Message.obtain();
                msg.what = R.id.btn_modify;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
    }
}
