/*
 * Builds a goal row with a progress bar from the child task layout: besides title, date range,
 * director and target it parses the item's percentage text into bar progress and also shows that
 * text unchanged. createNodeView stores img_arrow for toggle, which swaps between the two
 * drawables with the 2 suffix; leaf rows hide the arrow. The bar is set up afresh for each view
 * built.
 */
package com.pritalio.qxzst.erp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.unnamed.b.atv.model.TreeNode;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class GoalTaskDetaiChildHolder   extends TreeNode.BaseNodeViewHolder<GoalDetailHolder.TreeItem> {
    private ImageView img_arrow;
    public GoalTaskDetaiChildHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, GoalDetailHolder.TreeItem value) {
        SptaskDetailRresult item = value.result;
        final View view = LayoutInflater.from(context).inflate(R.layout.goal_task_detail_child_item, null, false);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
        TextView txt_goal = (TextView) view.findViewById(R.id.txt_goal);
        TextView txt_staff = (TextView) view.findViewById(R.id.txt_staff);
        TextView txt_percNum = (TextView) view.findViewById(R.id.txt_percNum);
        img_arrow =  (ImageView) view.findViewById(R.id.img_arrow);
        RoundCornerProgressBar seekBar =	(RoundCornerProgressBar)view.findViewById(R.id.seekBar);
        // The bar is disabled and given a 0 to 100 range, so a parsed percentage maps straight
        // onto progress.
        seekBar.setEnabled(false);
        seekBar.setMax(100);
        seekBar.setProgressColor(ResourceUtils.getColor(R.color.t3_progress));
        seekBar.setProgressBackgroundColor(ResourceUtils.getColor(R.color.t3_progress_bg));
        txt_title.setText(item.getTitle());
        String startDate =DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd");
        String endDate = DateUtil.getDateTime(item.getEndTime(), "yyyy-MM-dd");
        txt_date.setText("日期："+startDate+"-"+endDate);
        txt_staff.setText("负责人："+item.getDirectorName());
        // Only text containing % is parsed: every % is removed and the rest read as a double then
        // truncated, so "45.6%" gives 45; text without % shows as 0 progress while the label still
        // shows the raw text. Text that is not a number once % is removed makes Double.parseDouble
        // throw NumberFormatException.
        String percNStr;
        if(item.getPercNum().contains("%")){
            percNStr =item.getPercNum().replace("%","");
        }else{
            percNStr ="0";
        }
        seekBar.setProgress((int)Double.parseDouble(percNStr));
        txt_percNum.setText(item.getPercNum());

        String timeF = "";
        // Flags 1 to 4 choose the year, quarter, month or week label; any other flag leaves it
        // empty and the goal text starts with the colon.
        switch (item.getTimeFlag()){
            case 1:
                timeF = "年目标";
                break;
            case 2:
                timeF = "季目标";
                break;
            case 3:
                timeF = "月目标";
                break;
            case 4:
                timeF = "周目标";
                break;
            default:
                break;
        }
        txt_goal.setText(timeF+"："+ViewUtil.yuanToMillionyuan(item.getTarget())+""+item.getUnit());
        if(node.isLeaf()){
            img_arrow.setVisibility(View.INVISIBLE);
        }
        return view;
    }
    @Override
    public void toggle(boolean active) {
        super.toggle(active);
        if (!active) {
            ViewUtil.showImg(img_arrow,R.drawable.t3_mubiao_fenjie2);
        } else {
           ViewUtil.showImg(img_arrow,R.drawable.t3_mubiao_yifenjie2);
        }
    }
}
