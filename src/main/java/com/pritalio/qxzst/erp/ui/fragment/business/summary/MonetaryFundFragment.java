/*
 * Fetches one monetary-fund summary for a date range and fills four sections: payments,
 * collections with their deductions and discount, and a balance that is received minus paid for
 * each payment method. init turns the argument strings into epoch bounds and sends a GET.
 * onReqSuccess takes the first result and writes it into the bound views. Section headers open and
 * close their detail panes, and each one's flag tracks whether the pane is shown. Detail buttons
 * open drill-down fragments with the current range. updateFragmentUI reads a new pair of date
 * strings and fetches again.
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
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundPayResult;
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundReceiveResult;
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.List;

public class MonetaryFundFragment extends TabFragment {


    //支付信息
    @BindView(R.id.txt_actual_pay)
    TextView mTxtActualPay;
    @BindView(R.id.txt_receive_pref)
    TextView mTxtReceivePref;
    @BindView(R.id.txt_cash_pay_money)
    TextView mTxtCashPayMoney;
    @BindView(R.id.txt_credit_pay_money)
    TextView mTxtCreditPayMoney;
    @BindView(R.id.txt_bank_pay_money)
    TextView mTxtBankPayMoney;
    @BindView(R.id.txt_check_pay_money)
    TextView mTxtCheckPayMoney;
    @BindView(R.id.txt_WeChat_pay_money)
    TextView mTxtWeChatPayMoney;
    @BindView(R.id.txt_alipay_pay_money)
    TextView mTxtAlipayPayMoney;
    @BindView(R.id.txt_Inter_pay_money)
    TextView mTxtInterPayMoney;

    //支付折扣
    @BindView(R.id.txt_receive_pref_pay)
    TextView mTxtReceivePrefPay;

    //找零
    @BindView(R.id.txt_cashier_deduct)
    TextView mTxtCashierDeduct;
    @BindView(R.id.txt_card_deduct_money)
    TextView mTxtCardDeductMoney;
    @BindView(R.id.txt_mealsDeduct_money)
    TextView mTxtMealsDeductMoney;
    @BindView(R.id.txt_coupon_money)
    TextView mTxtCouponMoney;
    @BindView(R.id.txt_advance_deduct_money)
    TextView mTxtAdvanceDeductMoney;

    //实收信息
    @BindView(R.id.txt_actual_collection)
    TextView mTxtActualCollection;
    @BindView(R.id.txt_cash_collection_money)
    TextView mTxtCashCollectionMoney;
    @BindView(R.id.txt_credit_collection_money)
    TextView mTxtCreditCollectionMoney;
    @BindView(R.id.txt_bank_collection_money)
    TextView mTxtBankCollectionMoney;
    @BindView(R.id.txt_check_collection_money)
    TextView mTxtCheckCollectionMoney;
    @BindView(R.id.txt_WeChat_collection_money)
    TextView mTxtWeChatCollectionMoney;
    @BindView(R.id.txt_alipay_collection_money)
    TextView mTxtAlipayCollectionMoney;
    @BindView(R.id.txt_Inter_collection_money)
    TextView mTxtInterCollectionMoney;

    //实收结余
    @BindView(R.id.txt_actual_balance)
    TextView mTxtActualBalance;
    @BindView(R.id.txt_cash_balance_money)
    TextView mTxtCashBalanceMoney;
    @BindView(R.id.txt_credit_balance_money)
    TextView mTxtCreditBalanceMoney;
    @BindView(R.id.txt_bank_balance_money)
    TextView mTxtBankBalanceMoney;
    @BindView(R.id.txt_check_balance_money)
    TextView mTxtCheckBalanceMoney;
    @BindView(R.id.txt_WeChat_balance_money)
    TextView mTxtWeChatBalanceMoney;
    @BindView(R.id.txt_alipay_balance_money)
    TextView mTxtAlipayBalanceMoney;
    @BindView(R.id.txt_Inter_balance_money)
    TextView mTxtInterBalanceMoney;
    @BindView(R.id.img_arrow_deduct)
    ImageView mImgArrowDeduct;
    @BindView(R.id.lyt_detail_deduct)
    ViewGroup mLytDetailDeduct;
    @BindView(R.id.img_arrow_pay)
    ImageView mImgArrowPay;
    @BindView(R.id.lyt_detail_pay)
    ViewGroup mLytDetailPay;
    @BindView(R.id.img_arrow_collection)
    ImageView mImgArrowCollection;
    @BindView(R.id.lyt_detail_collection)
    ViewGroup mLytDetailCollection;
    @BindView(R.id.img_arrow_balance)
    ImageView mImgArrowBalance;
    @BindView(R.id.lyt_detail_balance)
    ViewGroup mLytDetailBalance;
    /**
     * Each flag starts false, so the first tap on a section shows its pane and the next tap hides
     * it.
     */
    private boolean isShowDeduct;//展开箭头
    private boolean isShowPay;//展开箭头
    private boolean isShowCollection;//展开箭头
    private boolean isShowBalance;//展开箭头

    /**
     * Epoch bounds, used in the request URL and handed to every drill-down fragment.
     */
    private long startTime;
    private long endTime;
    /**
     * Pattern for both the argument strings and the strings given to updateFragmentUI. The default
     * path in init parses with "yyyy-MM-dd" instead.
     */
    private String format = "yyyy.MM.dd";

    /**
     * 静态构造对象
     */
    public static final MonetaryFundFragment newInstance(String beginDate, String endDate) {
        MonetaryFundFragment frgment = new MonetaryFundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("beginDate", beginDate);
        bundle.putString("endDate", endDate);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_monetary_fund;
    }

    @Override
    public void init() {

        if (getArguments() != null) {
            startTime = DateUtil.getLongtime(getArguments().getString("beginDate"), format);
            endTime = DateUtil.getLongtime(getArguments().getString("endDate"), format);
        } else {
            // Without arguments, the range is the current day for both bounds.
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        fetchMonetaryFund();
    }

    private void fetchMonetaryFund() {
        // The bounds go as raw epoch numbers in the query string, for example
        // ?startTime=<start>&endTime=<end>.
        String url = HttpServerConfig.BUSINESS_MONETARY_FUND_URL + "?startTime=" + startTime
                + "&endTime=" + endTime;
        // The response comes back through onReqSuccess, which treats it as a list of
        // MonetaryFundResult.
        addHttpReqLoad(AppHttpMethod.GET, url, MonetaryFundResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The cast is unchecked. A null or empty list leaves every view as it was, and any element
        // after the first is ignored.
        List<MonetaryFundResult> list = (List<MonetaryFundResult>) response;
        if (list != null && list.size() > 0) {
            MonetaryFundPayResult payPayment = list.get(0).getPayPayment();
            MonetaryFundReceiveResult receivePayment = list.get(0).getReceivePayment();
            // Payment and collection fill their own sections. The balance then needs both parts of
            // the same result.
            doPaymentData(payPayment);
            doCollectionData(receivePayment);
            doBalanceData(receivePayment, payPayment);
        }
        // The superclass result is returned whether or not any data was shown.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 实收结余
     *
     * @param receivePayment
     * @param payPayment
     */
    private void doBalanceData(MonetaryFundReceiveResult receivePayment, MonetaryFundPayResult payPayment) {
        // Each line subtracts BigDecimals before turning the result into a double, so received
        // cash 500.00 minus paid cash 120.50 gives exactly 379.5 before formatting. The total has
        // no "元" suffix, but each per-method line has one.
        mTxtActualBalance.setText(MathUtil.formatDouble(
                receivePayment.getSumPayment().subtract(payPayment.getSumPayment()).doubleValue()));
        mTxtCashBalanceMoney.setText(MathUtil.formatDouble(
                receivePayment.getCashPayment().subtract(payPayment.getCashPayment()).doubleValue())
                + "元");
        mTxtCreditBalanceMoney.setText(MathUtil.formatDouble(
                receivePayment.getCardPayment().subtract(payPayment.getCardPayment()).doubleValue())
                + "元");
        mTxtWeChatBalanceMoney.setText(MathUtil.formatDouble(
                receivePayment.getWeixinPayment().subtract(payPayment.getWeixinPayment()).doubleValue())
                + "元");
        mTxtAlipayBalanceMoney.setText(MathUtil.formatDouble(
                receivePayment.getAliPayment().subtract(payPayment.getAliPayment()).doubleValue())
                + "元");
        mTxtInterBalanceMoney.setText(MathUtil.formatDouble(
                receivePayment.getNetPayment().subtract(payPayment.getNetPayment()).doubleValue())
                + "元");
        mTxtBankBalanceMoney.setText(MathUtil.formatDouble(
                receivePayment.getBankTransferPayment().subtract(payPayment.getBankTransferPayment()).doubleValue())
                + "元");
        mTxtCheckBalanceMoney.setText(MathUtil.formatDouble(
                receivePayment.getChequePayment().subtract(payPayment.getChequePayment()).doubleValue())
                + "元");
    }

    /**
     * 支付信息
     *
     * @param result
     */
    private void doPaymentData(MonetaryFundPayResult result) {
        // The payment total and the discount have no unit suffix, while each per-method amount
        // gets "元".
        mTxtActualPay.setText(MathUtil.formatDouble(result.getSumPayment().doubleValue()));

        mTxtCashPayMoney.setText(MathUtil.formatDouble(result.getCashPayment().doubleValue()) + "元");
        mTxtCreditPayMoney.setText(MathUtil.formatDouble(result.getCardPayment().doubleValue()) + "元");
        mTxtWeChatPayMoney.setText(MathUtil.formatDouble(result.getWeixinPayment().doubleValue()) + "元");
        mTxtAlipayPayMoney.setText(MathUtil.formatDouble(result.getAliPayment().doubleValue()) + "元");
        mTxtInterPayMoney.setText(MathUtil.formatDouble(result.getNetPayment().doubleValue()) + "元");
        mTxtBankPayMoney.setText(MathUtil.formatDouble(result.getBankTransferPayment().doubleValue()) + "元");
        mTxtCheckPayMoney.setText(MathUtil.formatDouble(result.getChequePayment().doubleValue()) + "元");

        // The discount shown in the payment section comes from the pay result. The collection
        // section takes its discount from the receive result.
        mTxtReceivePrefPay.setText(MathUtil.formatDouble(result.getDiscount().doubleValue()));

    }

    /**
     * 收取金额
     *
     * @param result
     */
    private void doCollectionData(MonetaryFundReceiveResult result) {
        // 收取金额
        mTxtActualCollection.setText(MathUtil.formatDouble(result.getSumPayment().doubleValue()));
        mTxtCashCollectionMoney.setText(MathUtil.formatDouble(result.getCashPayment().doubleValue()) + "元");
        mTxtCreditCollectionMoney.setText(MathUtil.formatDouble(result.getCardPayment().doubleValue()) + "元");
        mTxtWeChatCollectionMoney.setText(MathUtil.formatDouble(result.getWeixinPayment().doubleValue()) + "元");
        mTxtAlipayCollectionMoney.setText(MathUtil.formatDouble(result.getAliPayment().doubleValue()) + "元");
        mTxtInterCollectionMoney.setText(MathUtil.formatDouble(result.getNetPayment().doubleValue()) + "元");
        mTxtBankCollectionMoney.setText(MathUtil.formatDouble(result.getBankTransferPayment().doubleValue()) + "元");
        mTxtCheckCollectionMoney.setText(MathUtil.formatDouble(result.getChequePayment().doubleValue()) + "元");
        //找零
        mTxtCashierDeduct.setText(MathUtil.formatDouble(result.getOffsetPayment().doubleValue()));
        mTxtCardDeductMoney.setText(MathUtil.formatDouble(result.getMealsPayment().doubleValue()) + "元");
        mTxtMealsDeductMoney.setText(MathUtil.formatDouble(result.getMeterPayment().doubleValue()) + "元");
        mTxtCouponMoney.setText(MathUtil.formatDouble(result.getCouponPayment().doubleValue()) + "元");
        mTxtAdvanceDeductMoney.setText(MathUtil.formatDouble(result.getAdvancePayment().doubleValue()) + "元");

        //折扣
        mTxtReceivePref.setText(MathUtil.formatDouble(result.getDiscount().doubleValue()));

    }

    /**
     * One handler for every click. The btn_ ids open drill-down fragments, and the lyt_ ids open
     * or close the matching pane. The balance section has a toggle but no drill-down.
     */
    @OnClick({R.id.btn_detail_deduct, R.id.lyt_cashier_deduct, R.id.btn_detail_pay,
            R.id.lyt_actual_pay, R.id.btn_detail_collection, R.id.lyt_actual_collection, R.id.lyt_actual_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_detail_deduct: //找零明细
                // The drill-down gets the range held now, so after updateFragmentUI it opens on
                // the new range.
                rightIn(MonetaryFundCashierDeductFragment.newInstance(startTime, endTime), 1);
                break;
            case R.id.lyt_cashier_deduct://找零
                // An open pane has its arrow turned to 90 degrees and a closed one is set back to
                // 0. The flag changes with the view so the next tap does the opposite.
                if (!isShowDeduct) {
                    mLytDetailDeduct.setVisibility(View.VISIBLE);
                    mImgArrowDeduct.setRotation(90.0F);
                    isShowDeduct = true;
                } else {
                    mLytDetailDeduct.setVisibility(View.GONE);
                    mImgArrowDeduct.setRotation(0.0F);
                    isShowDeduct = false;
                }
                break;
            case R.id.btn_detail_pay://支付明细
                rightIn(MonetaryFundPaymentFragment.newInstance(startTime, endTime), 1);
                break;
            case R.id.lyt_actual_pay://支付
                if (!isShowPay) {
                    mLytDetailPay.setVisibility(View.VISIBLE);
                    mImgArrowPay.setRotation(90.0F);
                    isShowPay = true;
                } else {
                    mLytDetailPay.setVisibility(View.GONE);
                    mImgArrowPay.setRotation(0.0F);
                    isShowPay = false;
                }
                break;
            case R.id.btn_detail_collection://收取明细
                // The epoch longs go straight to MonetaryFundCollectionFragment.newInstance, which
                // stores them as its arguments.
                rightIn(MonetaryFundCollectionFragment.newInstance(startTime, endTime), 1);
                break;
            case R.id.lyt_actual_collection://收到金额
                if (!isShowCollection) {
                    mLytDetailCollection.setVisibility(View.VISIBLE);
                    mImgArrowCollection.setRotation(90.0F);
                    isShowCollection = true;
                } else {
                    mLytDetailCollection.setVisibility(View.GONE);
                    mImgArrowCollection.setRotation(0.0F);
                    isShowCollection = false;
                }
                break;
            case R.id.lyt_actual_balance://实收结余
                if (!isShowBalance) {
                    mLytDetailBalance.setVisibility(View.VISIBLE);
                    mImgArrowBalance.setRotation(90.0F);
                    isShowBalance = true;
                } else {
                    mLytDetailBalance.setVisibility(View.GONE);
                    mImgArrowBalance.setRotation(0.0F);
                    isShowBalance = false;
                }
                break;
        }
    }

    @Override
    public boolean updateFragmentUI(Object value) {
        // The value must be a String array with start at index 0 and end at index 1, both in
        // "yyyy.MM.dd". A null value changes nothing. The views keep their old values until the
        // new response arrives, and the method returns false in every case.
        if (value != null) {
            String[] timeStrs = (String[]) value;
            startTime = DateUtil.getLongtime(timeStrs[0], format);
            endTime = DateUtil.getLongtime(timeStrs[1], format);
            fetchMonetaryFund();
        }
        return false;
    }

}
