/*
 * Binds time-range buttons, giving the one equal to the selected entity the selected background
 * with white text and every other button the unselected style.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.widget.Button;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.GoalTimeTypeEntity;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class GoalRankMonthOrWeekAdapter extends BaseAdapter<GoalTimeTypeEntity> {

    private GoalTimeTypeEntity entity;

    /**
     * Must be called before any row binds, because convert calls equals on this value; the full
     * rebind moves the highlight.
     */
    public void setSelectEntity(GoalTimeTypeEntity pEntity){
        entity = pEntity;
        notifyDataSetChanged();
    }

    public GoalRankMonthOrWeekAdapter() {
        super(R.layout.goal_rank_month_week_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, GoalTimeTypeEntity data) {
        Button btn = holder.getView(R.id.btn);
        btn.setText(data.getTitle());

        // Both styles are set in every branch because recycled buttons keep their last look.
        if(entity.equals(data)){
            ViewUtil.setTextBg(btn, R.drawable.t3_mubiao_jidu_xuanzhong);
            btn.setTextColor(ResourceUtils.getColor(R.color.t3_white));
        }else{
            ViewUtil.setTextBg(btn, R.drawable.t3_mubiao_jidu_weixuanzhong);
            btn.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        }
    }
}
