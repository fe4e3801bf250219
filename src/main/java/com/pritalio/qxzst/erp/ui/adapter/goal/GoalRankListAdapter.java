/*
 * Binds ranking rows, each with the director name, plan amount and unit, reported total, a change
 * label built from addPerc, and a rank badge chosen by the row's layout position.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.goal.SpTaskPersonRinkResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class GoalRankListAdapter extends BaseAdapter<SpTaskPersonRinkResult> {

    public GoalRankListAdapter() {
        super(R.layout.goal_rank_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpTaskPersonRinkResult data) {

        holder.setText(R.id.txt_Name, data.getDirectorName());
        holder.setText(R.id.txt_plan, ViewUtil.yuanToMillionyuan(data.getPlan().doubleValue())+data.getUnit());
        holder.setText(R.id.txt_reality, ViewUtil.yuanToMillionyuan(data.getTotalReport().doubleValue()));

        TextView txt_compare = holder.getView(R.id.txt_compare);
        TextView txt_rank =holder.getView(R.id.txt_rank);
        ImageView img_rank = holder.getView(R.id.img_rank);

        // The sign picks the label: a result of 3.5 gives "增加3.5%" with the rise icon, -2 gives
        // "下降2.0%" with the fall icon, and 0 hides the icon with INVISIBLE so the row keeps its
        // spacing.
        double perC = MathUtil.getPercNum(data.getAddPerc().doubleValue());
        if (perC > 0){
            img_rank.setVisibility(View.VISIBLE);
            txt_compare.setText("增加"+perC+"%");
            ViewUtil.showImg(img_rank, R.drawable.t3_mubiao_shangsheng);
        }else if (perC == 0){
            img_rank.setVisibility(View.INVISIBLE);
            txt_compare.setText("无变化");
        }else{
            img_rank.setVisibility(View.VISIBLE);
            txt_compare.setText("下降" + Math.abs(perC) + "%");
            ViewUtil.showImg(img_rank,  R.drawable.t3_mubiao_xiajiang);
        }

        // The top three get medal backgrounds, the rest show their rank number
        int pos = holder.getLayoutPosition();
        // The text is cleared first because a recycled holder may still show a number from an
        // earlier row. From the fourth row on, the background is reset with -1 and the text is pos
        // + 1, so pos 3 shows "4".
        txt_rank.setText("");
        if(pos == 0){
            ViewUtil.setTextBg(txt_rank, R.drawable.t3_mubiao_jinpai);
        }else if(pos == 1){
            ViewUtil.setTextBg(txt_rank, R.drawable.t3_mubiao_yinhai);
        }else if(pos == 2){
            ViewUtil.setTextBg(txt_rank, R.drawable.t3_mubiao_tongpai);
        }else{
            ViewUtil.setTextBg(txt_rank, -1);
            txt_rank.setText(""+(pos + 1));
        }
    }
}
