/*
 * Feeds an ExpandableListView from a list of CarTypePojo: each top-level entry is a group, and the
 * entries from its getChildren() are the rows under it. Group rows and child rows inflate the same
 * rec_car_type_item layout and differ only in setup. Groups show an arrow that follows the
 * expanded state, while children lose the right margin and get the window background. Both kinds
 * of row keep a holder in the row's tag, so a recycled row skips the view lookups.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class CarTypeExpandAdapter extends BaseExpandableListAdapter {

    /**
     * The list is kept by reference, not copied. The list and each entry's children list must be
     * non-null, because the counts and lookups call size() and get() on them directly.
     */
    private List<CarTypePojo> items;

    private LayoutInflater inflater;

    public CarTypeExpandAdapter(List<CarTypePojo> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * The ids are the positions themselves: group 3 has id 3, and child ids start again at 0 in
     * every group, so the second child of any group has id 1.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupItemHolder viewHolder;
        // On first use of a row, the views are inflated and looked up once, the fixed group
        // styling is set, and the holder is stored in the tag. Later calls with a recycled row
        // read the holder back from the tag.
        if (convertView == null) {
            viewHolder = new GroupItemHolder();
            convertView = inflater.inflate(R.layout.rec_car_type_item, null);
            viewHolder.carName = (TextView) convertView.findViewById(R.id.carName);
            viewHolder.sortChar = (TextView) convertView.findViewById(R.id.sortChar);
            viewHolder.moreSign = (ImageView) convertView.findViewById(R.id.moreSign);
            viewHolder.moreSign.setVisibility(View.VISIBLE);
            viewHolder.sortChar.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupItemHolder) convertView.getTag();
        }
        CarTypePojo mContent = items.get(groupPosition);
        viewHolder.carName.setText(mContent.getName());

        // This runs on every bind because a recycled row may come from a group in the other
        // expanded state.
        if( isExpanded){
            //更改展开图标
            ViewUtil.showImg(viewHolder.moreSign, R.drawable.t3_arrow_down);
        }else{
            ViewUtil.showImg(viewHolder.moreSign, R.drawable.t3_arrow_right);
        }
        
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildItemHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildItemHolder();
            convertView = inflater.inflate(R.layout.rec_car_type_item, null);
            viewHolder.carName = (TextView) convertView.findViewById(R.id.carName);
            viewHolder.sortChar = (TextView) convertView.findViewById(R.id.sortChar);
            viewHolder.contentLayout = (ViewGroup) convertView.findViewById(R.id.contentLayout);
            // The cast needs the parent of contentLayout to give it MarginLayoutParams. Zeroing
            // rightMargin once is enough, since a recycled child row keeps the value.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.contentLayout.getLayoutParams();
            params.rightMargin = 0;
            viewHolder.contentLayout.setLayoutParams(params);
            viewHolder.sortChar.setVisibility(View.GONE);
            viewHolder.contentLayout.setBackgroundColor(
                    XDYApplication.getInstance().getResources().getColor(R.color.t3_window_bg));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildItemHolder) convertView.getTag();
        }
        // Only the name is set again on each call; the margin, the hidden sortChar and the
        // background were set once when the row was inflated.
        CarTypePojo carSort = items.get(groupPosition).getChildren().get(childPosition);
        viewHolder.carName.setText(carSort.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder for child rows. In this adapter its fields are filled by findViewById in
     * getChildView.
     */
    static final class ChildItemHolder {
        @BindView(R.id.sortChar)
        TextView sortChar;
        @BindView(R.id.contentLayout)
        ViewGroup contentLayout;
        @BindView(R.id.carName)
        TextView carName;
    }

    class GroupItemHolder {
        @BindView(R.id.sortChar)
        TextView sortChar;
        @BindView(R.id.carName)
        TextView carName;
        @BindView(R.id.moreSign)
        ImageView moreSign;
    }
}
