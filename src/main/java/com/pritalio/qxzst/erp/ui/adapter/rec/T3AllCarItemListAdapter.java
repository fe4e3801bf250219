/*
 * Binds each vehicle row of the order list: plate number, brand logo, an add-on marker, a
 * countdown to the estimated finish time, and the order status and type labels. convert fills the
 * simple fields first. doCountDownTimer then picks one of three displays from the time left, and
 * getOrderType maps the numeric status and type codes to labels. Every CountdownView passed
 * through convert is kept in countDownViews, so onStopView can stop them all and clear the set
 * when the owning screen tears down its list.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 接待页面<br>
 * 我的工单  所有车辆条目列表适配器 <br>
 */
public class T3AllCarItemListAdapter extends BaseAdapter<SpCarsResult> {
    /**
     * Holds each bound CountdownView instance. Rows are recycled and a HashSet stores a reused
     * view only once, so its size follows the number of row views created, not the number of
     * items.
     */
    Set<CountdownView> countDownViews=new HashSet<CountdownView>();

    public T3AllCarItemListAdapter(List<SpCarsResult> mDatas) {
        super(R.layout.t3_rec_order_all_car_list_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpCarsResult data) {
        // Registered on every bind so onStopView reaches every timer that may still be running,
        // including ones started for earlier items in the same row.
        countDownViews.add((CountdownView) holder.getView(R.id.cuntdownView)); // 记录这些UI用于销毁view是销毁

        holder.setText(R.id.carPlateNo, data.getPlateNo());// 车牌号
        // getOrderType, called at the end of convert, overwrites this text with the status label,
        // so that call must stay after this one.
        holder.setText(R.id.txt_orderStatus, data.getPlateNo());// 订单状态
        ViewUtil.showCarBrandImg((ImageView)holder.getView(R.id.carSignImg),data.getBrandId());

        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without an add-on
        // line up the same.
        if (data.getHasIncrease()==1) // 增项
            holder.getView(R.id.img_add).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.img_add).setVisibility(View.INVISIBLE);

        doCountDownTimer(holder, data);// 处理车辆的预计完成时间
        getOrderType(holder, data);// 订单状态与类型
    }

    /**
     * 处理车辆的预计完成时间
     *
     * @param holder
     * @param data
     */
    private void doCountDownTimer(BaseViewHolder holder, SpCarsResult data) {
        TextView txt_CountDownTimer =(TextView) holder.getView(R.id.txt_CountDownTimer);
        ViewGroup lyt_CountDownTimer =(ViewGroup) holder.getView(R.id.lyt_CountDownTimer);
        ViewGroup lyt_Alert =(ViewGroup) holder.getView(R.id.lyt_Alert);
        ImageView img_Alert = (ImageView) holder.getView(R.id.img_Alert);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f); // 闪烁动画
        alphaAnimation.setDuration(200); // 设置动效,200毫秒
        // -1 is Animation.INFINITE; with REVERSE each cycle fades in over 200 ms and back out over
        // 200 ms.
        alphaAnimation.setRepeatCount(-1); // 永久
        alphaAnimation.setRepeatMode(Animation.REVERSE); // 重复且必须时逆序

        // The animation is attached to the alert icon on every bind, but start is called only in
        // the within-one-hour branch below.
        img_Alert.setAnimation(alphaAnimation);
        Long endTime = System.currentTimeMillis() + 3600000;
        CountdownView cuntdownView = (CountdownView) holder.getView(R.id.cuntdownView);// 每条车辆的预计时间段
        // Remaining time in ms. An estimate 5 400 000 ms ahead is 1.5 h, past the one-hour window,
        // so that row shows the countdown layout but hides the alert.
        Long delTime = data.getEstimateTime() - System.currentTimeMillis();// 时间差
        if (delTime >= 0) {
            lyt_CountDownTimer.setVisibility(View.VISIBLE);
            txt_CountDownTimer.setVisibility(View.GONE);
            // 3600000 ms is one hour and the bound is inclusive: an estimate 1 800 000 ms (30 min)
            // ahead shows the blinking alert above the running countdown.
            if (delTime<=3600000) { // 一小时内到期时闪烁提醒
                lyt_Alert.setVisibility(View.VISIBLE);
                alphaAnimation.start(); // 设置动画
            }else{
                lyt_Alert.setVisibility(View.GONE);
                lyt_CountDownTimer.setVisibility(View.VISIBLE);
                txt_CountDownTimer.setVisibility(View.GONE);
            }
            // The timer is started for every non-negative delTime, with its layout shown.
            cuntdownView.start(delTime);// 显示计时
        } else {
            // 超时：隐藏倒计时和提醒，显示超时文字
            lyt_CountDownTimer.setVisibility(View.GONE);
            txt_CountDownTimer.setVisibility(View.VISIBLE);
            lyt_Alert.setVisibility(View.GONE);
            cuntdownView.allShowZero(); // 当超过结束时间的时候，显示00:00:00
        }
    }

    /**
     * 订单状态与类型
     *
     * @param holder
     * @param data
     */
    private void getOrderType(BaseViewHolder holder, SpCarsResult data) {
        // Status codes 3 and 4 share one label; any code not listed falls to default and leaves
        // the label empty.
        String orderType = ""; // 订单状态
        switch (data.getStatus()) {
            case 6:// 待结算
                orderType = "待结算";
                break;
            case 7:// 待收银
                orderType = "待收银";
                break;
            case 8:// 待交车
                orderType = "待交车";
                break;
            case 5:// 待质检
                orderType = "待质检";
                break;
            case 2:// 待派工
                orderType = "待派工";
                break;
            case 1:// 待报价
                orderType = "待报价";
                break;
            case 0:// 待预检
                orderType = "待预检";
                break;
            case 4:
            case 3:// 维修中
                orderType = "维修中";
                break;
            default:
                break;
        }

        holder.setText(R.id.txt_orderStatus, orderType); // 订单状态显示

        // 订单类型
        String str = "";
        // Type codes 1 to 4 each get a label; any other value sets the tag to an empty string
        // rather than hiding it.
        switch (data.getType()) {
            case 1:
                str = "一般维修";
                break;
            case 2:
                str = "洗美装";
                break;
            case 3:
                str = "保养";
                break;
            case 4:
                str = "保险理赔";
                break;
            default:
                break;
        }
        holder.setText(R.id.txt_orderType, str);
    }

    /**
     * 删除的时候
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    /**
     * 停止计时view
     */
    public void onStopView() {

        // Stops every recorded timer, then empties the set so later binds start recording afresh.
        for (Iterator<CountdownView> iterator = countDownViews.iterator(); iterator.hasNext(); ) {
            CountdownView viw = iterator.next();
            viw.stop();
        }
        countDownViews.clear();
    }

}
