/*
 * Shows the advance-payment summary for a date range as three groups of amounts: advance payments,
 * and two kinds of card payments. The range comes from the fragment arguments, or from today when
 * there are none. It is reloaded whenever the host passes a new pair of date strings. One GET
 * request returns a list, and only its first element fills the text views. Clicks either expand or
 * collapse two local detail panels, or push a detail fragment for the same range.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.AdvanceMealsPaymentResult;
import com.pritalio.qxzst.erp.model.business.summary.AdvanceMeterPaymentResult;
import com.pritalio.qxzst.erp.model.business.summary.AdvancePaymentResult;
import com.pritalio.qxzst.erp.model.business.summary.AdvanceResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.List;

/**
 * 预收款统计表
 */

public class AdvancePaymentFragment extends TabFragment {

    @BindView(R.id.txt_new_advance)
    TextView mTxtNewAdvance;
    @BindView(R.id.txt_begin_money)
    TextView mTxtBeginMoney;
    @BindView(R.id.txt_current_period_use_money)
    TextView mTxtCurrentPeriodUseMoney;
    @BindView(R.id.txt_end_money)
    TextView mTxtEndMoney;
    /**
     * Expanded state of the advance and card detail panels. Both start false, so both panels begin
     * collapsed, and each click on the matching row flips the flag.
     */
    private boolean isShowNew;
    private boolean isShowCard;
    @BindView(R.id.txt_new_card)
    TextView mTxtNewCard;
    @BindView(R.id.txt_begin_card_money)
    TextView mTxtBeginCardMoney;
    @BindView(R.id.txt_current_period_card_money)
    TextView mTxtCurrentPeriodCardMoney;
    @BindView(R.id.txt_current_period_pin_card_money)
    TextView mTxtCurrentPeriodPinCardMoney;
    @BindView(R.id.txt_end_card_money)
    TextView mTxtEndCardMoney;
    @BindView(R.id.img_arrow_new)
    ImageView mImgArrowNew;
    @BindView(R.id.lyt_detail_new)
    ViewGroup mLytDetailNew;
    @BindView(R.id.img_arrow_card)
    ImageView mImgArrowCard;
    @BindView(R.id.lyt_detail_card)
    ViewGroup mLytDetailCard;
    @BindView(R.id.txt_new_meals)
    TextView mTxtNewMeals;
    /**
     * Range bounds as returned by DateUtil.getLongtime. They are sent unchanged as the startTime
     * and endTime query parameters, and handed on to the detail fragments.
     */
    private long startTime,endTime;
    /**
     * Pattern for the argument and update strings. It must match how the host formats dates, with
     * dots as separators.
     */
    private String format="yyyy.MM.dd";

    /**
     * Puts both date strings under the "beginDate" and "endDate" keys, which init reads back.
     */
    public static final AdvancePaymentFragment newInstance(String beginDate,String endDate){
        AdvancePaymentFragment fragment=new AdvancePaymentFragment();
        Bundle bundle=new Bundle();
        bundle.putString("beginDate",beginDate);
        bundle.putString("endDate",endDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_advance_payment;
    }

    @Override
    public void init() {
        // With no arguments, both bounds are parsed from today's date with a dash pattern, so the
        // range is a single day.
        if (getArguments()!=null){
            startTime= DateUtil.getLongtime(getArguments().getString("beginDate"),format);
            endTime= DateUtil.getLongtime(getArguments().getString("endDate"),format);
        }else{
            startTime=DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
            endTime=DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
        }
        // Requests data as soon as the bounds are set, so the page fills without waiting for an
        // update from the host.
        fetchAdvancePayment();
    }

    private void fetchAdvancePayment(){
        // The query string is appended to the base URL, which is why onReqSuccess matches replies
        // by prefix rather than by equality.
        String url= HttpServerConfig.BUSINESS_ADVANCE_URL+"?startTime="+startTime+"&endTime="+endTime;
        addHttpReqLoad(AppHttpMethod.GET,url,AdvanceResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Replies for other URLs skip the parsing and go straight to the base class.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_ADVANCE_URL)){
            List<AdvanceResult> list=(List<AdvanceResult>) response;
            // A null or empty list leaves the views showing their previous values.
            if (list!=null&&list.size()>0){
                AdvancePaymentResult advancePayment=list.get(0).getAdvancePayment();//预收款统计
                AdvanceMealsPaymentResult mealsPayment=list.get(0).getMealsPayment();//充次卡统计
                AdvanceMeterPaymentResult meterPayment=list.get(0).getMeterPayment();//计次卡统计
                doAdvancePaymentData(advancePayment);
                doMealsPaymentData(mealsPayment);
                doMeterPaymentData(meterPayment);
            }
        }
        // The return value comes from the base class in every case, whether or not this reply was
        // handled.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private void doAdvancePaymentData(AdvancePaymentResult advancePayment) {
        // The new-amount field gets no "元" suffix, while the three balance fields below do.
        mTxtNewAdvance.setText(MathUtil.formatDouble(advancePayment.getAddAmount().doubleValue()));
        mTxtBeginMoney.setText(MathUtil.formatDouble(advancePayment.
                getOpeningBalance().doubleValue())+"元");
        mTxtCurrentPeriodUseMoney.setText(MathUtil.formatDouble(advancePayment.
                getOccurrenceAmount().doubleValue())+"元");
        mTxtEndMoney.setText(MathUtil.formatDouble(advancePayment.
                getEndingBalance().doubleValue())+"元");
    }
    /**
     * Fills five card fields: new amount, opening balance, amount used in the period, scrap
     * amount, and ending balance.
     */
    private void doMealsPaymentData(AdvanceMealsPaymentResult mealsPayment) {
        mTxtNewCard.setText(MathUtil.formatDouble(mealsPayment.getAddAmount().doubleValue()));
        mTxtBeginCardMoney.setText(MathUtil.formatDouble(mealsPayment.
                getOpeningBalance().doubleValue())+"元");
        mTxtCurrentPeriodCardMoney.setText(MathUtil.formatDouble(mealsPayment.
                getOccurrenceAmount().doubleValue())+"元");
        mTxtCurrentPeriodPinCardMoney.setText(MathUtil.formatDouble(mealsPayment.
                getScrapAmount().doubleValue())+"元");
        mTxtEndCardMoney.setText(MathUtil.formatDouble(mealsPayment.
                getEndingBalance().doubleValue())+"元");
    }

    /**
     * Only the new amount is shown for this group.
     */
    private void doMeterPaymentData(AdvanceMeterPaymentResult meterPayment) {
        mTxtNewMeals.setText(MathUtil.formatDouble(meterPayment.getAddAmount().doubleValue()));
    }

    /**
     * Detail buttons and the meals row open a detail page for the current bounds. The card detail
     * passes type 2, and the meals row passes type 1 to the same fragment. The two other rows
     * toggle their panels.
     */
    @OnClick({R.id.lyt_new_advance, R.id.btn_detail_new, R.id.lyt_new_card, R.id.btn_detail_card, R.id.lyt_new_meals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_detail_card:
                rightIn(AdvancePaymentCardFragment.newInstance(2,startTime,endTime),1);
                break;
            case R.id.btn_detail_new:
                rightIn(AdvancePaymentAdvanceFragment.newInstance(startTime,endTime),1);
                break;
            case R.id.lyt_new_advance:
                if(!isShowNew){
                    // Shown panels turn the arrow 90 degrees, and hidden panels turn it back to 0,
                    // so the arrow tracks the flag.
                    mLytDetailNew.setVisibility(View.VISIBLE);
                    mImgArrowNew.setRotation(90);
                    isShowNew=true;
                }else{
                    mLytDetailNew.setVisibility(View.GONE);
                    mImgArrowNew.setRotation(0);
                    isShowNew=false;
                }
                break;
            case R.id.lyt_new_card:
                if(!isShowCard){
                    mLytDetailCard.setVisibility(View.VISIBLE);
                    mImgArrowCard.setRotation(90);
                    isShowCard=true;
                }else{
                    mLytDetailCard.setVisibility(View.GONE);
                    mImgArrowCard.setRotation(0);
                    isShowCard=false;
                }
                break;
            case R.id.lyt_new_meals:
                rightIn(AdvancePaymentCardFragment.newInstance(1,startTime,endTime),1);
                break;
        }
    }

    /**
     * Expects a String array with at least two dates in the dotted pattern: begin first, then end.
     * A null argument changes nothing. The method always returns false.
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj!=null){
            String[] timeStrs=(String[])obj;
            startTime= DateUtil.getLongtime(timeStrs[0],format);
            endTime=DateUtil.getLongtime(timeStrs[1],format);
            fetchAdvancePayment();
        }
        return false;
    }
}
