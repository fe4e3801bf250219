/*
 * Cashier screen for one order. It loads the order's balance, shows the fee breakdown and total
 * receivable, and lets the user pick a payment method and amount, enter a discount, cancel an
 * advance payment, send coupons and submit payment. Network results come back through callback
 * objects holding this fragment, and the dialogs report through the shared handler. paymentResult
 * is state shared by the summary, the click handlers, submitPayment and saveBalance, so it must be
 * loaded before any button is used. Submitting stores the result in ErpMap and opens
 * PayResultDialog.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.erp.model.rec.SpCouponResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderInsuranceBalanceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderPaymentResult;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.ui.adapter.rec.PayWayAdapter;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.ui.dialog.rec.PayResultDialog;
import com.pritalio.qxzst.ui.dialog.rec.SendCouponDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

import java.math.BigDecimal;
import java.util.List;

public class OrderBanlanceFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.createOrderButton)
    Button createOrderButton;//收银

    @ViewInject(R.id.sendVip)
    Button sendVipButton;//发放优惠券

    @ViewInject(R.id.payList)
    ListView payList;

    @ViewInject(R.id.itemAmt)
    TextView itemAmtText;

    @ViewInject(R.id.materialAmt)
    TextView materialAmtText;

    @ViewInject(R.id.otherAmt)
    TextView otherAmtText;

    @ViewInject(R.id.otheraddAmt)
    TextView otherAddAmtText;

    @ViewInject(R.id.advanceAmt)
    TextView advanceAmtText;//已预收

    @ViewInject(R.id.insurancesAmt)
    TextView insurancesAmtText;

    @ViewInject(R.id.paidPriceAmt)
    TextView paidPriceAmtText;

    @ViewInject(R.id.disAmt)
    TextView discountAmtText;//优惠金额

    @ViewInject(R.id.shuijinAmt)
    CheckBox taxCheckBox;//税金
    /**
     * One listener instance is created for this fragment and attached to the tax checkbox in
     * onNewCreateView.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new TaxCheckListener(this);

    @ViewInject(R.id.calcelAdvanceAmt)
    TextView cancelAdvanceAmtText;//取消预收金额

    @ViewInject(R.id.payableAmt)
    TextView payableAmtText;//总应收

    /**
     * This is filled by the balance callback, then read and changed by refreshSummary and
     * submitPayment, and posted by saveBalance.
     */
    SpOrderPaymentResult paymentResult;
    List<PayWay> payWays;
    PayWayAdapter payAdapter;

    List<SpCouponResult> coupons; //优惠券列表
    /*
     * 支付方式索引
     */
    int selectedPayIndex = -1;
    /**
     * submitPayment recomputes this from the selected pay way and leaves it at 0 while
     * selectedPayIndex is still -1, meaning no method has been chosen.
     */
    double payment; //实收金额

    /**
     * The same handler goes to the pay-amount dialog, the discount dialog and PayResultDialog.
     */
    Handler handler = new BalanceHandler(this);

    final ApiUrls apiUrls = new ApiUrls();

    @Override
    protected int configCourseRes() {
        return R.string.OrderBanlance;
    }

    /**
     * msg.obj must be a numeric string that BigDecimal can parse, and selectedPayIndex must point
     * at a valid pay way. For example, with three pay ways, index 1 and "200.50", pay way 1 gets
     * 200.50 and pay ways 0 and 2 are set to zero, so at most one method carries an amount.
     */
    void applyPayAmount(Message msg) {
        String amount = (String) msg.obj;
        BigDecimal paid = new BigDecimal(amount);
        payWays.get(selectedPayIndex).setPayment(paid);
        //都清零
        for (int i = 0; i < payWays.size(); i++) {
            if (i != selectedPayIndex) {
                payWays.get(i).setPayment(BigDecimal.ZERO);
            }
        }
        // The adapter is created the first time an amount is applied, and later calls only tell it
        // that the shared list has changed.
        if (payAdapter == null) {
            payAdapter = new PayWayAdapter(getActivity(), payWays);
            payList.setAdapter(payAdapter);
        } else {
            payAdapter.notifyDataSetChanged();
        }
    }

    void showPayAmountDialog(int position) {
        // The dialog title is the pay way's name. It passes R.id.payList where the discount dialog
        // passes R.id.disAmtLayout, and both report to the same handler.
        EditPerfDialog dialog = new EditPerfDialog(this.getActivity(), payWays.get(position).getPayName(), R.id.payList);
        dialog.setHandler(handler);
        dialog.show();
    }

    private void loadBalance() {
        showLoading();
        // This needs BusinessOrderSingle to hold a receive result, whose order uuid is appended to
        // the balance URL.
        HttpClient.request(HttpRequest.HttpMethod.GET, apiUrls.orderBalanceUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(), new BalanceCallback(this));
    }

    final void loadPayWays() {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.GET, apiUrls.payWaysUrl, new PayWaysCallback(this));
    }

    /**
     * 刷新应收金额
     */
    final void refreshSummary() {
        if (paymentResult != null) {
            // The fee total is items plus parts plus others, with others counted as 0 when there
            // is no others total. For example, 100 + 50 + null others gives 150.
            double payableAmount = paymentResult.getTotalItems().getRealPrice().doubleValue() +
                    paymentResult.getTotalParts().getRealPrice().doubleValue() +
                    (paymentResult.getTotalOthers() != null ? paymentResult.getTotalOthers().getRealPrice().doubleValue() : 0);
            // The computed sum is used only when the server sent no receivable. Once it is set,
            // later refreshes keep that value.
            if (paymentResult.getReceivable() == null) {
                paymentResult.setReceivable(new BigDecimal(payableAmount));
            }
            // The displayed receivable is receivable minus discount plus tax, for example 150 - 20
            // + 9 = 139. Discount and tax must not be null.
            double receivable = paymentResult.getReceivable().doubleValue() - paymentResult.getDiscountPrice().doubleValue()
                    + paymentResult.getTax().doubleValue();
            paymentResult.setUIreceivable(new BigDecimal(receivable));
            itemAmtText.setText("工时费: ¥ " + paymentResult.getTotalItems().getRealPrice().doubleValue());
            materialAmtText.setText("材料费: ¥ " + paymentResult.getTotalParts().getRealPrice().doubleValue());
            if (paymentResult.getTotalOthers() != null && paymentResult.getTotalOthers().getRealPrice() != null) {
                otherAmtText.setText("其他费用: ¥ " + paymentResult.getTotalOthers().getRealPrice().doubleValue());
            }

            // An advance is shown only when one exists and its status is null or any value other
            // than 1. Status 1 is displayed the same as having no advance.
            if (paymentResult.getSpOrderAdvance() != null && (paymentResult.getSpOrderAdvance().getStatus() == null ||
                    paymentResult.getSpOrderAdvance().getStatus() != 1)) {
                advanceAmtText.setText("已预收:" + paymentResult.getSpOrderAdvance().getPayment().doubleValue());
                if (paymentResult.getSpOrderAdvance().getPayment() == null || paymentResult.getSpOrderAdvance().getPayment().doubleValue() == 0) {
                    // The cancel-advance link is hidden when there is no amount to cancel.
                    cancelAdvanceAmtText.setVisibility(View.GONE);
                }
            } else {
                advanceAmtText.setText("已预收:0.0");
                cancelAdvanceAmtText.setVisibility(View.GONE);
            }

            // Insurance payouts are summed over every entry, and entries with a null allPrice are
            // skipped. The total is only displayed and is not subtracted from the receivable.
            double insAmount = 0;
            if (paymentResult.getInsurances() != null) {
                for (SpOrderInsuranceBalanceResult insuranceBalanceResult : paymentResult.getInsurances()) {
                    if (insuranceBalanceResult.getAllPrice() != null)
                        insAmount += insuranceBalanceResult.getAllPrice().doubleValue();
                }
            }
            insurancesAmtText.setText("保险赔付: ¥" + insAmount);

            if (paymentResult.getPaidPrice() != null) {
                paidPriceAmtText.setText("工单已支付: ¥ " + paymentResult.getPaidPrice().doubleValue());
            }
            // The label shows the tax amount. Tax is added into the displayed receivable above
            // whatever the checkbox state.
            taxCheckBox.setText("税金:¥ " + paymentResult.getTax().doubleValue());
            payableAmtText.setText("总应收: ¥ " + paymentResult.getUIreceivable().doubleValue());
            discountAmtText.setText("¥" + paymentResult.getDiscountPrice().doubleValue());
        }
    }

    private void cancelAdvance() {
        showLoading();
        // The advance is cancelled by a DELETE on the order uuid, which requires paymentResult to
        // be loaded.
        HttpClient.request(HttpRequest.HttpMethod.DELETE, apiUrls.cancelAdvanceUrl + paymentResult.getOrderUuid(), new CouponDeleteCallback(this));
    }

    private void loadCoupons() {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.GET, apiUrls.couponsUrl, new CouponsCallback(this));
    }

    @OnClick({R.id.createOrderButton, R.id.sendVip, R.id.disAmtLayout, R.id.calcelAdvanceAmt})
    public void onViewClicked(View view) {
        // Every branch checks a UserSingle permission before acting and shows a refusal dialog
        // otherwise. The order-specific checks read paymentResult, so it must already be loaded.
        switch (view.getId()) {
            case R.id.createOrderButton:
                if (UserSingle.getInstance().cashierAble(paymentResult.getIsRescue(), paymentResult.getReceiveId())) {
                    submitPayment();
                } else {
                    showDialog(-1, "您没有收银的权限");
                }
                break;
            case R.id.calcelAdvanceAmt:
                if (UserSingle.getInstance().cashierAble(paymentResult.getIsRescue(), paymentResult.getReceiveId())) {
                    cancelAdvance();
                } else {
                    showDialog(-1, "您没有收银的权限");
                }
                break;
            case R.id.sendVip:
                if (UserSingle.getInstance().sendVipAble(paymentResult.getIsRescue(), paymentResult.getReceiveId())) {
                    // Coupons are cached after the first load. When the list is not loaded yet,
                    // this click only starts the request.
                    if (coupons != null) {
                        showSendCouponDialog();
                    } else {
                        loadCoupons();
                    }
                } else {
                    showDialog(-1, "您没有发放优惠券的权限");
                }
                break;
            case R.id.disAmtLayout:
                // Unlike the other checks, the discount permission takes no order data.
                if (UserSingle.getInstance().removeODDAble()) {
                    EditPerfDialog dialog = new EditPerfDialog(this.getActivity(), "优惠", R.id.disAmtLayout);
                    dialog.setHandler(handler);
                    dialog.show();
                } else {
                    showDialog(-1, "您没有优惠的权限");
                }
                break;

        }
    }

    final void showSendCouponDialog() {
        // The coupon dialog is built for the owner of the current receive result.
        new SendCouponDialog(BusinessOrderSingle.getInstance().getReceiveResult().getOwnerId()).show();
    }

    private void submitPayment() {
        // The amount is reset on each submit. If no method is chosen it stays 0, so any positive
        // tax fails the first check: with tax 9, 0 < 9 shows "实收不能小于税金".
        payment = 0;
        if (selectedPayIndex > -1) {
            payment = payWays.get(selectedPayIndex).getPayment().doubleValue();
            // The pay type is copied into the result only when a method has been chosen.
            paymentResult.setPayType(payWays.get(selectedPayIndex).getPayType());
        }
        // The payment is checked against the tax first, then the discount against the displayed
        // receivable. That receivable already has the discount subtracted, so receivable 150,
        // discount 20 and tax 9 give 139, and 20 ≤ 139 passes.
        if (payment < paymentResult.getTax().doubleValue()) {
            showDialog(-1, "实收不能小于税金");
        } else if (paymentResult.getDiscountPrice().doubleValue() > paymentResult.getUIreceivable().doubleValue()) {
            showDialog(-1, "优惠不能大于总应收");
        } else {
            paymentResult.setPayment(new BigDecimal(payment));
            // The result is put into ErpMap before PayResultDialog opens, so it is in place when
            // the dialog is shown.
            ErpMap.putValue("spOrderPaymentResult", paymentResult);
            new PayResultDialog(getActivity(), handler).show();
        }
    }

    final void saveBalance() {
        showLoading();
        // The whole paymentResult is posted as the request body, including the payment and pay
        // type set by submitPayment.
        HttpClient.request(HttpRequest.HttpMethod.POST, apiUrls.saveBalanceUrl, paymentResult, new SaveCallback(this));
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with container as root attaches the layout to container and returns container,
        // so injection searches that tree.
        View view = inflater.inflate(R.layout.rec_order_balance, container);
        ViewUtils.inject(this, view);
        createOrderButton.setText("收银");
        Animation shake = AnimationUtils.loadAnimation(this.getActivity(), R.anim.simple_rotate);
        sendVipButton.startAnimation(shake);
        // The balance loads asynchronously through its callback while the rest of the view setup
        // continues.
        loadBalance();
        payList.setOnItemClickListener(new PayItemClickListener(this));
        // The order's plate number is shown as the middle title, which needs BusinessOrderSingle
        // to hold a receive result.
        middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
        taxCheckBox.setOnCheckedChangeListener(checkedListener);
        return view;
    }

}
