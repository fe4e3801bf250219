/*
 * Shows RemindNumResult items as drop-down rows using each item's remind type name. The row at
 * checkItemPosition is blue and every other row is black. setCheckItem stores the new position and
 * rebinds the whole list, so only one row stays highlighted.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.adapter;

import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.RemindNumResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.List;

public class RemindSelectedAdapter extends BaseAdapter<RemindNumResult> {
    /**
     * 0 highlights the first row before the user picks anything. -1 makes convert skip colouring
     * entirely.
     */
    private int checkItemPosition = 0; // 选择的条目

    private RemindSelectedAdapter(List<RemindNumResult> data) {
        super(R.layout.item_list_drop_down, data);
    }

    /**
     * 改变选中的条目颜色
     *
     * @param position
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    public static RemindSelectedAdapter create(List<RemindNumResult> data) {
        return new RemindSelectedAdapter(data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RemindNumResult data) {
        final AppCompatTextView text = holder.getView(R.id.text);
        text.setText(data.getRemindTypeName());

        // A position of -1 sets no colour at all, so recycled rows keep their previous colour. A
        // position past the end of the list leaves every row black.
        if (checkItemPosition != -1) {
            if (checkItemPosition == holder.getLayoutPosition()) {
                text.setTextColor(ResourceUtils.getColor(R.color.t4_blue_theme));
            } else {
                text.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            }
        }
    }

}
