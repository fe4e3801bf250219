/*
 * Builds the tree-row view for a goal from the parent item layout and marks open or closed state
 * with a compound drawable on the title text rather than a separate arrow image. It also defines
 * TreeItem, the value type each of these goal holders takes, so all of them read the same
 * SptaskDetailRresult. createNodeView stores txt_title for toggle, which therefore acts on the
 * title of the last view built.
 */
package com.pritalio.qxzst.erp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class GoalDetailHolder extends TreeNode.BaseNodeViewHolder<GoalDetailHolder.TreeItem> {
    private TextView txt_title;
    public GoalDetailHolder(Context context) {

        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, TreeItem value) {
        SptaskDetailRresult item = value.result;
        final View view = LayoutInflater.from(context).inflate(R.layout.goal_detail_parent_item, null, false);
         // Kept in a field, unlike the other views, because toggle later changes its compound
         // drawable.
         txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
        TextView txt_goal = (TextView) view.findViewById(R.id.txt_goal);
        TextView txt_staff = (TextView) view.findViewById(R.id.txt_staff);
        txt_title.setText(item.getTitle());
        String startDate =DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd");
        String endDate = DateUtil.getDateTime(item.getEndTime(), "yyyy-MM-dd");
        txt_date.setText("日期："+startDate+"-"+endDate);
        txt_staff.setText("负责人："+item.getDirectorName());
        String timeF = "";
        // Flags 1 to 4 map to the year, quarter, month and week labels; any other value leaves the
        // label empty, so the goal line begins with the colon.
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
        txt_goal.setText(timeF+"："+ ViewUtil.yuanToMillionyuan(item.getTarget())+""+item.getUnit());
        if(node.getLevel()==1){
        }
        return view;
    }
    @Override
    public void toggle(boolean active) {
        super.toggle(active);
        // Here active selects t3_mubiao_fenjie and inactive t3_mubiao_yifenjie, the reverse of the
        // arrow holders, whose active state shows the yifenjie drawable.
        if (active) {
           ViewUtil.showCompoundImg(txt_title, R.drawable.t3_mubiao_fenjie,0);
        } else {
            ViewUtil.showCompoundImg(txt_title, R.drawable.t3_mubiao_yifenjie,0);
        }
    }
    public static class TreeItem {
        public SptaskDetailRresult result;
        public TreeItem(SptaskDetailRresult result) {
            this.result = result;
        }
    }
    public static class IconTreeItem {
        public int icon;
        public String text;

        public IconTreeItem(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
