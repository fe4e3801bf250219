/*
 * Builds one tree-row view from the SptaskDetailRresult inside a TreeItem, showing title, date
 * range, director and target, and swaps an arrow image as the node opens or closes. The tree
 * library calls createNodeView to build the row and toggle on expand or collapse; toggle works on
 * the img_arrow that createNodeView stored, so it only affects the last row this holder built.
 */
package com.pritalio.qxzst.erp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class GoalDetaiChildHolder extends TreeNode.BaseNodeViewHolder<GoalDetailHolder.TreeItem> {
    private ImageView img_arrow;
    public GoalDetaiChildHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, GoalDetailHolder.TreeItem value) {
        SptaskDetailRresult item = value.result;
        final View view = LayoutInflater.from(context).inflate(R.layout.goal_detail_child_item, null, false);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
        TextView txt_goal = (TextView) view.findViewById(R.id.txt_goal);
        TextView txt_staff = (TextView) view.findViewById(R.id.txt_staff);
          img_arrow =  (ImageView) view.findViewById(R.id.img_arrow);
        txt_title.setText(item.getTitle());
        String startDate =DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd");
        String endDate = DateUtil.getDateTime(item.getEndTime(), "yyyy-MM-dd");
        txt_date.setText("日期："+startDate+"-"+endDate);
        txt_staff.setText("负责人："+item.getDirectorName());
        String timeF = "";
        // Flags 1 to 4 pick the year, quarter, month or week label; any other flag leaves timeF
        // empty, so the goal text starts with the colon.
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
        // Leaf nodes have nothing to expand, so the arrow is hidden with INVISIBLE, which, unlike
        // GONE, keeps its space in the layout.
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
