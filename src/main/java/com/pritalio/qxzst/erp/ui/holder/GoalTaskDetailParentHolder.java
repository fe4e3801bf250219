/*
 * Builds a goal row with a progress bar from the parent task layout, filling title, date range,
 * director, target and completion percentage from the TreeItem's SptaskDetailRresult. It follows
 * the same flow as GoalTaskDetaiChildHolder but uses the parent layout and the drawables without
 * the 2 suffix. createNodeView stores img_arrow so toggle can swap its image when the tree expands
 * or collapses the node.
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

public class GoalTaskDetailParentHolder extends  TreeNode.BaseNodeViewHolder<GoalDetailHolder.TreeItem>{

    private ImageView img_arrow;
    public GoalTaskDetailParentHolder(Context context) {

        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, GoalDetailHolder.TreeItem value) {
        SptaskDetailRresult item = value.result;
        final View view = LayoutInflater.from(context).inflate(R.layout.goal_task_detail_parent_item, null, false);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
        TextView txt_goal = (TextView) view.findViewById(R.id.txt_goal);
        TextView txt_staff = (TextView) view.findViewById(R.id.txt_staff);
        TextView txt_percNum = (TextView) view.findViewById(R.id.txt_percNum);
          img_arrow =  (ImageView) view.findViewById(R.id.img_arrow);
        // Disabled and ranged 0 to 100 so the parsed percentage maps directly onto progress; its
        // colours come from ResourceUtils for every new row.
        RoundCornerProgressBar seekBar =	(RoundCornerProgressBar)view.findViewById(R.id.seekBar);
        seekBar.setEnabled(false);
        seekBar.setMax(100);
        seekBar.setProgressColor(ResourceUtils.getColor(R.color.t3_progress));
        seekBar.setProgressBackgroundColor(ResourceUtils.getColor(R.color.t3_progress_bg));
        txt_title.setText(item.getTitle());
        String startDate =DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd");
        String endDate = DateUtil.getDateTime(item.getEndTime(), "yyyy-MM-dd");
        txt_date.setText("日期："+startDate+"-"+endDate);
        txt_staff.setText("负责人："+item.getDirectorName());
        // a value without "%" shows as zero progress
        String percNStr ="0";
        // All % signs are stripped and the rest parsed as a double and cast to int, so "87.9%"
        // becomes 87; a non-numeric remainder makes Double.parseDouble throw
        // NumberFormatException.
        if(item.getPercNum().contains("%")){
             percNStr =item.getPercNum().replace("%","");
        }
        seekBar.setProgress((int)Double.parseDouble(percNStr));
        // The label shows the original text with its % sign, while the bar gets only the truncated
        // number.
        txt_percNum.setText(item.getPercNum());
        String timeF = "";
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
        // Leaf rows hide the arrow with INVISIBLE, which keeps its layout space, unlike GONE.
        if(node.isLeaf()){
            img_arrow.setVisibility(View.INVISIBLE);
        }
        return view;
    }
    @Override
    public void toggle(boolean active) {
        super.toggle(active);
        // Collapsed shows t3_mubiao_fenjie, expanded shows t3_mubiao_yifenjie.
        if (!active) {
            ViewUtil.showImg(img_arrow,R.drawable.t3_mubiao_fenjie);
        } else {
           ViewUtil.showImg(img_arrow,R.drawable.t3_mubiao_yifenjie);
        }
    }
}
