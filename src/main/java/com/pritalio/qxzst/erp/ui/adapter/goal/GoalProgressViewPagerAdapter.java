/*
 * Pages goal progress cards in a ViewPager, one page for each GoalProgressEntity in the list given
 * to the constructor. instantiateItem inflates a card, adds it to the container and returns the
 * view itself as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes it. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every
 * page from the current list.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.goal.GoalProgressEntity;
import com.pritalio.qxzst.erp.ui.view.PercentView;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.List;

public class GoalProgressViewPagerAdapter extends PagerAdapter {
    /**
     * The caller's list reference is kept as is; a null list yields zero pages.
     */
    private List<GoalProgressEntity> mDataV;

    public GoalProgressViewPagerAdapter(List<GoalProgressEntity> dataV){
        mDataV = dataV;
    }

    private GoalProgressEntity mPEntity = new GoalProgressEntity();
    public void setNewData(GoalProgressEntity pEntity){
        mPEntity = pEntity;
    }
    @Override
    public int getCount() {
        return mDataV == null ? 0 : mDataV.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removal is by the page view, and any exception from it is swallowed.
        try{
            container.removeView((View) object);
        }catch (Exception e){

        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with the application instance and no parent, then added to the container
        // explicitly before being returned as the page key.
        View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.goal_progress_viewpager, null);
        container.addView(view);
        PercentView targetProgressView = (PercentView)view.findViewById(R.id.targetProgressView);
        TextView txt_task_msg = (TextView)view.findViewById(R.id.txt_task_msg);

        GoalProgressEntity item = mDataV.get(position);

        BigDecimal percNum = null;
        String msg ="";
        // Date flags 1, 2 and 3 choose the this-week, up-to-today and this-month captions, each
        // followed by planned and completed amounts; any other flag leaves percNum null and the
        // message empty.
        switch (item.getDateFlag()){
            case 1:
                percNum = item.getPercNum();
                msg = "本周\n计划："+ ViewUtil.yuanToMillionyuan(item.getShouldCom().doubleValue())+item.getUnit()+"\n已完成："+ViewUtil.yuanToMillionyuan(item.getCompl().doubleValue())+item.getUnit();
                break;
            case 2:
                percNum = item.getPercNum();
                msg = "截止到今天\n计划："+ ViewUtil.yuanToMillionyuan(item.getShouldCom().doubleValue())+item.getUnit()+"\n已完成："+ViewUtil.yuanToMillionyuan(item.getCompl().doubleValue())+item.getUnit();
                break;
            case 3:
                percNum = item.getPercNum();
                msg = "本月\n计划："+ ViewUtil.yuanToMillionyuan(item.getShouldCom().doubleValue())+item.getUnit()+"\n已完成："+ViewUtil.yuanToMillionyuan(item.getCompl().doubleValue())+item.getUnit();
                break;
        }

       // The value from MathUtil.getPercNum sets both the arc angle and the label, so the two
       // always agree; without a percentage both fall back to zero.
       if(percNum!=null){
           double perc = MathUtil.getPercNum(percNum.doubleValue());
           targetProgressView.setAngel(perc);
           targetProgressView.setRankText("",""+ perc);
       }else{
           targetProgressView.setAngel(0.0);
           targetProgressView.setRankText("","0");
       }

        txt_task_msg.setText(msg);

        return view;
    }
}
