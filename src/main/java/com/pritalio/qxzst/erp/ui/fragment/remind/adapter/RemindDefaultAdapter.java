/*
 * Shows a list of strings as drop-down rows and colours one row as the current choice. Callers
 * move the choice with setCheckItem. That call redraws every row, so the old row goes back to
 * black and the new row turns blue.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.adapter;

import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.List;

public class RemindDefaultAdapter extends BaseAdapter<String> {
    /**
     * Starts at 0, so the first row is highlighted before any call to setCheckItem. A value of -1
     * turns off all colouring.
     */
    private int checkItemPosition = 0; // 选择的条目

    private RemindDefaultAdapter(List<String> data) {
        super(R.layout.item_default_drop_down, data);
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

    public static RemindDefaultAdapter create(List<String> data) {
        return new RemindDefaultAdapter(data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String data) {
        final AppCompatTextView text = holder.getView(R.id.text);
        text.setText(data);

        // With -1 neither branch runs, so a recycled row keeps whatever colour it had before.
        if (checkItemPosition != -1) {
            if (checkItemPosition == holder.getLayoutPosition()) {
                text.setTextColor(ResourceUtils.getColor(R.color.t4_blue_theme));
            } else {
                text.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            }
        }
    }

}
