/*
 * Binds CheckJointResult rows into drop-down items that show each row's car info. The row at the
 * stored selected position gets the blue theme color and every other row gets black. Callers build
 * it through create and move the highlight with setCheckItem, which redraws every row.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop.joint;

import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.List;

public class CheckJointCarModelAdapter extends BaseAdapter<CheckJointResult> {

    /**
     * Starts at 0, so the first row is highlighted before any click. A value of -1 makes convert
     * leave the text color unset.
     */
    private int checkItemPosition = 0;


    private CheckJointCarModelAdapter(List<CheckJointResult> data) {
        super(R.layout.item_list_drop_down, data);
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public static CheckJointCarModelAdapter create(List<CheckJointResult> data) {
        return new CheckJointCarModelAdapter(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckJointResult data) {
        AppCompatTextView text = holder.getView(R.id.text);
        text.setText(data.getCarInfo());
        if (checkItemPosition != -1) {
            if (checkItemPosition == holder.getLayoutPosition()) {
                text.setTextColor(ResourceUtils.getColor(R.color.t4_blue_theme));
            } else {
                text.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            }
        }
    }
}
