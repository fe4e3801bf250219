/*
 * Lists director names and colors the one equal to the constructor's object with t3_yellow_orange,
 * and all others with t3_black_font.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SpTaskPersonRinkResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class GoalRankStaffSelectAdapter extends BaseAdapter<SpTaskPersonRinkResult> {

    private SpTaskPersonRinkResult mSelectObj ;

    /**
     * The selection is fixed here and has no setter; pObj must not be null, since convert calls
     * equals on it for each row.
     */
    public GoalRankStaffSelectAdapter(SpTaskPersonRinkResult pObj) {
        super(R.layout.common_text_center_item, new ArrayList());
        mSelectObj = pObj;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpTaskPersonRinkResult data) {
        TextView textview = (TextView) holder.getView(R.id.textview);
        textview.setText(data.getDirectorName());
        if(mSelectObj.equals(data)){
            ViewUtil.setTextColor(textview,R.color.t3_yellow_orange);
        }else{
            ViewUtil.setTextColor(textview,R.color.t3_black_font);
        }
    }
}
