/*
 * Binds each goal scheme to goal_scheme_item with its title, a line built as HTML that shows the
 * creator in grey and the month/day date in pink, and a state icon drawn beside the title by
 * ViewUtil.showCompoundImg. States 0 (in progress) and 1 (under review) use the same drawable but
 * pass -1 and 0 as the last argument. States 2 and 3 use the achieved and not-achieved drawables.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * description：目标方案2的Adapter
 */

public class TargetSchemeAdapter extends BaseAdapter<SptaskDetailRresult> {
    public TargetSchemeAdapter() {
        super(R.layout.goal_scheme_item, new ArrayList<SptaskDetailRresult>());
    }
    @Override
    protected void convert(BaseViewHolder holder, SptaskDetailRresult data) {
        TextView txt_task = holder.getView(R.id.txt_task);
        txt_task.setText(data.getTitle());//任务标题
        TextView txt_time = holder.getView(R.id.txt_time);
        // Html.fromHtml turns the two font tags into colored spans; the "MM/dd" pattern leaves the
        // year out.
        txt_time.setText(Html.fromHtml("<font color=#999999>" + data.getCreaterName()
                + "创建于" + "</font><font color=#eb6877>"
                + DateUtil.getDateTime(data.getCreateTime(), "MM/dd") + "</font>"));//方案创建标题

        //审核状态    0、进行中  1、审核中  2、达成  3、失败
        switch (data.getTaskState()) {
            case 0://0、进行中
                ViewUtil.showCompoundImg(txt_task, R.drawable.t3_mubiao_jinxingzhong, -1);

                break;
            case 1://1、审核中
                ViewUtil.showCompoundImg(txt_task, R.drawable.t3_mubiao_jinxingzhong, 0);
                break;
            case 2://2、达成
                ViewUtil.showCompoundImg(txt_task, R.drawable.t3_mubiao_yiwancheng2, 0);
                break;
            case 3://失败
                ViewUtil.showCompoundImg(txt_task, R.drawable.t3_mubiao_weiwancheng, 0);
                break;
        }
    }

}
