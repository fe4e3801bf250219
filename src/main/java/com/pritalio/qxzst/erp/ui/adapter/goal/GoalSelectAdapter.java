/*
 * Lists goal titles, coloring the title whose object equals the constructor's with
 * t3_yellow_orange and every other with t3_black_font.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * @Description : 多个目标选择适配器
 */
public class GoalSelectAdapter extends BaseAdapter<SptaskDetailRresult> {

    private SptaskDetailRresult mSelectObj ;

    /**
     * pObj must be non-null because each bind calls its equals; with no setter, moving the
     * highlight needs a new adapter.
     */
    public GoalSelectAdapter(SptaskDetailRresult pObj) {
        super(R.layout.common_text_center_item, new ArrayList());
        mSelectObj = pObj;
    }

    @Override
    protected void convert(BaseViewHolder holder, SptaskDetailRresult data) {
        TextView textview = (TextView) holder.getView(R.id.textview);
        textview.setText(data.getTitle());
        if(mSelectObj.equals(data)){
            ViewUtil.setTextColor(textview,R.color.t3_yellow_orange);
        }else{
            ViewUtil.setTextColor(textview,R.color.t3_black_font);
        }
    }
}
