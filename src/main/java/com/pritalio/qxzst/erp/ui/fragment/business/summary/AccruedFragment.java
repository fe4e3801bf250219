/*
 * Shows receivable and payable totals for one date range. init parses the begin and end strings
 * with the "yyyy.MM.dd" pattern, or uses today when there are no arguments, and requests a single
 * summary. onReqSuccess fills eight text views from the receivable and payable parts of the first
 * result. Tapping either header toggles its detail panel and arrow, and the detail buttons push
 * AccruedCollectionFragment or AccruedPaymentFragment with the current startTime and endTime.
 * updateFragmentUI lets the host supply a new range as two date strings, which triggers a new
 * request.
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
import com.pritalio.qxzst.erp.model.business.summary.AccruedPayResult;
import com.pritalio.qxzst.erp.model.business.summary.AccruedReceiveResult;
import com.pritalio.qxzst.erp.model.business.summary.AccruedResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.List;

/**
 * 应收应付界面
 */
public class AccruedFragment extends TabFragment {

    @BindView(R.id.txt_collect_money)
    TextView mTxtCollectMoney;
    @BindView(R.id.txt_begin_collection_money)
    TextView mTxtBeginCollectionMoney;
    @BindView(R.id.txt_current_period_collection_money)
    TextView mTxtCurrentPeriodCollectionMoney;
    @BindView(R.id.txt_end_collection_money)
    TextView mTxtEndCollectionMoney;
    @BindView(R.id.txt_pay_money)
    TextView mTxtPayMoney;
    @BindView(R.id.txt_begin_pay_money)
    TextView mTxtBeginPayMoney;
    @BindView(R.id.txt_current_period_pay_money)
    TextView mTxtCurrentPeriodPayMoney;
    @BindView(R.id.txt_end_pay_money)
    TextView mTxtEndPayMoney;
    @BindView(R.id.img_arrow_collection)
    ImageView mImgArrowCollection;
    @BindView(R.id.lyt_detail_collection)
    ViewGroup mLytDetailCollection;
    @BindView(R.id.img_arrow_pay)
    ImageView mImgArrowPay;
    @BindView(R.id.lyt_detail_pay)
    ViewGroup mLytDetailPay;

    /**
     * Range bounds from DateUtil.getLongtime; they are sent in the query and handed unchanged to
     * the detail fragments.
     */
    private long startTime, endTime;
    /**
     * Pattern for both the argument strings and the strings passed to updateFragmentUI.
     */
    private String format = "yyyy.MM.dd";
    /**
     * Both flags start false, so the first tap on a header shows its panel and the next tap hides
     * it.
     */
    private boolean isShowCollection, isShowPay;//发生应收明细是否展示，发生应付明细是否展示

    /**
     * Dates are stored as strings under keys that init parses with the format pattern.
     */
    public static final AccruedFragment newInstance(String beginDate, String endDate) {
        AccruedFragment frgment = new AccruedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("beginDate", beginDate);
        bundle.putString("endDate", endDate);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_accrued;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            startTime = DateUtil.getLongtime(getArguments().getString("beginDate"), format);
            endTime = DateUtil.getLongtime(getArguments().getString("endDate"), format);
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        fetchAccrued();
    }

    private void fetchAccrued() {
        // One request with no paging; onReqSuccess matches its reply by this base URL prefix.
        String url = HttpServerConfig.BUSINESS_ACCRUED_URL + "?startTime=" + startTime + "&endTime=" + endTime;
        addHttpReqLoad(AppHttpMethod.GET, url, AccruedResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_ACCRUED_URL)) {
            List<AccruedResult> list = (List<AccruedResult>) response;
            // Only the first element is used; a null or empty reply leaves the text views
            // unchanged.
            if (list != null && list.size() > 0) {
                AccruedPayResult payable = list.get(0).getPayable();
                AccruedReceiveResult receivable = list.get(0).getReceivable();
                doReceiveData(receivable);
                doPayData(payable);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    //处理发生应收数据
    private void doReceiveData(AccruedReceiveResult receivable) {
        // The headline total has no unit suffix, while the opening, period and ending amounts
        // below get "元" appended.
        mTxtCollectMoney.setText(MathUtil.formatDouble(receivable.getAddAmount().doubleValue()));
        // Each amount is converted with doubleValue before MathUtil.formatDouble formats it.
        mTxtBeginCollectionMoney.setText(MathUtil.formatDouble(receivable.getOpeningBalance().doubleValue()) + "元");
        mTxtCurrentPeriodCollectionMoney.setText(MathUtil.formatDouble(receivable.getOccurrenceAmount().doubleValue()) + "元");
        mTxtEndCollectionMoney.setText(MathUtil.formatDouble(receivable.getEndingBalance().doubleValue()) + "元");
    }

    //处理发生应付数据
    private void doPayData(AccruedPayResult payable) {
        // Same layout as the receivable side, filled from the payable part.
        mTxtPayMoney.setText(MathUtil.formatDouble(payable.getAddAmount().doubleValue()));
        mTxtBeginPayMoney.setText(MathUtil.formatDouble(payable.getOpeningBalance().doubleValue()) + "元");
        mTxtCurrentPeriodPayMoney.setText(MathUtil.formatDouble(payable.getOccurrenceAmount().doubleValue()) + "元");
        mTxtEndPayMoney.setText(MathUtil.formatDouble(payable.getEndingBalance().doubleValue()) + "元");
    }

    /**
     * One handler serves the four bound views and tells them apart by id.
     */
    @OnClick({R.id.lyt_collect_money,R.id.btn_detail_collection, R.id.lyt_pay_money, R.id.btn_detail_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_detail_collection:
                // Opens the receivable list for the same range; the range is passed as the long
                // values, not the date strings.
                rightIn(AccruedCollectionFragment.newInstance(startTime, endTime), 1);
                break;
            case R.id.lyt_collect_money:
                // A shown panel has its arrow rotated 90 degrees; hiding the panel returns the
                // arrow to 0.
                if (!isShowCollection) {
                    mLytDetailCollection.setVisibility(View.VISIBLE);
                    mImgArrowCollection.setRotation(90);
                    isShowCollection = true;
                } else {
                    mLytDetailCollection.setVisibility(View.GONE);
                    mImgArrowCollection.setRotation(0);
                    isShowCollection = false;
                }
                break;
            case R.id.btn_detail_pay:
                // Opens the payable list for the same range.
                rightIn(AccruedPaymentFragment.newInstance(startTime, endTime), 1);
                break;
            case R.id.lyt_pay_money:
                if (!isShowPay) {
                    mLytDetailPay.setVisibility(View.VISIBLE);
                    mImgArrowPay.setRotation(90);
                    isShowPay = true;
                } else {
                    mLytDetailPay.setVisibility(View.GONE);
                    mImgArrowPay.setRotation(0);
                    isShowPay = false;
                }
                break;
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // A null object is ignored; otherwise it is read as a two-string array, start then end, in
        // the format pattern.
        if (obj != null) {
            String[] timeStrs = (String[]) obj;
            startTime = DateUtil.getLongtime(timeStrs[0], format);
            endTime = DateUtil.getLongtime(timeStrs[1], format);
            fetchAccrued();
        }
        // Returns false in every case, whether or not a new request was sent.
        return false;
    }
}
