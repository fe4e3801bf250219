/*
 * Shows a work order's receivable breakdown and lets the user apply a whole-order discount, a tax,
 * a stored-value card deduction and an advance payment. Order data arrives through
 * updateFragmentUI, which replaces the shared OrderAndItemsResult and calls updateBillData to fill
 * the views. calculateDeduct then derives the deduction total and the actual receivable, and
 * caches the latter in the actualMoney field. Each edit mutates the shared result and then calls
 * saveOrder or doOrderBalance on the summary fragment, so setFragmentSummary must be called before
 * any edit. Payment methods are fetched lazily, and onReqSuccess opens the advance dialog when
 * they arrive.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.PaymentWayBean;
import com.pritalio.qxzst.erp.model.rec.SpOrderAdvanceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.order.T3AdvanceDialog;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description 工单账单
 * 应收明细
 */

public class WorkOrderBillFragment extends TabMenuFragment {

    @BindView(R.id.txt_total_money)
    TextView mTxtTotalMoney;
    @BindView(R.id.txt_hour_cost)
    TextView mTxtHourCost;
    @BindView(R.id.txt_part_cost)
    TextView mTxtPartCost;
    @BindView(R.id.txt_other_cost)
    TextView mTxtOtherCost;
    @BindView(R.id.txt_taxes)
    TextView mTxtTaxes;
    @BindView(R.id.lyt_tax)
    ViewGroup mLytTaxes;
    @BindView(R.id.txt_mealsDeduct)
    TextView mTxtMealsDeduct;
    @BindView(R.id.txt_couponDeduct)
    TextView mTxtCouponDeduct;
    @BindView(R.id.txt_card_balance)
    TextView mTxtCardBalance;
    @BindView(R.id.txt_cardDeduct)
    TextView mTxtCardDeduct;
    @BindView(R.id.lyt_cardDeduct)
    ViewGroup mLytCardDeduct;
    @BindView(R.id.txt_insurance)
    TextView mTxtInsurance;
    @BindView(R.id.lyt_insurance)
    RelativeLayout mLytInsurance;
    @BindView(R.id.txt_actual_receivable)
    TextView mTxtActualReceivable;
    @BindView(R.id.txt_order_money)
    TextView mTxtOrderMoney;
    @BindView(R.id.txt_advances_received)
    TextView mTxtAdvancesReceived;
    @BindView(R.id.lyt_advances_received)
    ViewGroup mLytAdvancesReceivable;
    @BindView(R.id.cb_advances_received)
    CheckBox mCbAdvancesReceived;

    /**
     * Mirrors the checkbox. calculateDeduct copies it into the result's useAdvance flag as 1 or 0.
     */
    private boolean isUseAdvance;                //是否使用预收款
    private WorkOrderSummaryFragment mFragmentSummary;
    private T3AdvanceDialog mAdvanceDialog;
    private List<PaymentWayBean> mPayWayList;
    /**
     * Never left null: updateFragmentUI and updateBillData both fall back to an empty result.
     */
    private OrderAndItemsResult mOrderItemsResult = new OrderAndItemsResult();
    private Boolean isAddBill = false;
    /**
     * The actual receivable from the last calculateDeduct run. The card dialog reads it as its
     * upper bound.
     */
    private BigDecimal actualMoney = BigDecimal.ZERO;

    public void setFragmentSummary(WorkOrderSummaryFragment tabFragment) {
        this.mFragmentSummary = tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_order_bill, null);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // ErpMap may hold an explicit null under this key, so the cast result is checked as well.
        // When the value is true, updateBillData hides the advance row.
        isAddBill = (Boolean) ErpMap.getValue("isAddBill", false);
        if (isAddBill == null) {
            isAddBill = false;
        }
    }

    private void setCheckChangeListener() {
        // Installed on every updateBillData call, replacing the previous listener.
        mCbAdvancesReceived.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rejects an advance larger than the total receivable. For example, an advance of
                // 500 against a total of 300 gives 200 > 0, so the box is unchecked and
                // isUseAdvance is left unchanged.
                if (mOrderItemsResult.getAdvanceDeduct().subtract(mOrderItemsResult.getAllPrice()).doubleValue() > 0) {
                    ToastUtil.showShort("预收款不能大于总应收");
                    mCbAdvancesReceived.setChecked(false);
                } else {
                    // Once the order is past status 6, the box is forced back to the stored
                    // useAdvance value, so the user cannot change it.
                    if (mOrderItemsResult.getStatus() > 6) {
                        if (mOrderItemsResult.getUseAdvance() == 1) {
                            mCbAdvancesReceived.setChecked(true);
                        } else {
                            mCbAdvancesReceived.setChecked(false);
                        }
                    } else {
                        isUseAdvance = isChecked;
                        if (isChecked) {
                            if (mOrderItemsResult.getAdvanceDeduct().doubleValue() == 0) {
                                ToastUtil.showShort("预收款为0，不能使用");
                                // Unchecking from within this listener does not call it again,
                                // so the flag is cleared here; useAdvance stays 0.
                                isUseAdvance = false;
                                mCbAdvancesReceived.setChecked(false);
                                return;
                            } else {
                                // The flag is set before saveOrder so that the save carries the
                                // new choice.
                                mOrderItemsResult.setUseAdvance(1);
                                mFragmentSummary.saveOrder();
                            }
                        } else {
                            mOrderItemsResult.setUseAdvance(0);
                            mFragmentSummary.saveOrder();
                        }
                        // Runs for both the checked and unchecked paths, refreshing the deduction
                        // and receivable labels.
                        calculateDeduct();
                    }
                }
            }
        });
    }

    private void fetchPayWay() {
        // The response comes back through onReqSuccess, which stores the list and opens the
        // advance dialog.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.get_pay_way, PaymentWayBean.class);
    }

    private void fetchReceiveAdvanceUpload(SpOrderAdvanceResult orderAdvanceResult) {
        // No result class is passed, and onReqSuccess only reacts to the pay-way URL, so the
        // response to this call is ignored.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.delete_advance, orderAdvanceResult, null);
    }


    @OnClick({R.id.txt_advances_received, R.id.txt_total_money, R.id.txt_cardDeduct, R.id.txt_taxes})
    public void onViewClicked(View view) {
        // Status 7 or above blocks all four targets. txt_taxes is bound here but has no case in
        // the switch, so tapping it below status 7 does nothing.
        if (mOrderItemsResult.getStatus() >= 7) {
            ToastUtil.showShort("工单已结算，不可操作");
        } else {
            switch (view.getId()) {
                case R.id.txt_cardDeduct:
                    showCardDialog();
                    break;
                case R.id.txt_total_money:
                    //整单打折
                    showWorkOrderDeduct();
                    break;
                case R.id.txt_advances_received:
                    // The cashier permission depends on the rescue flag and the receiver id.
                    if (!UserSingle.getInstance().cashierAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
                        ToastUtil.showShort("您没有预收款的权限");
                        return;
                    }
                    // On the first tap the list is fetched and the dialog opens later, when the
                    // response arrives. Later taps open the dialog straight away.
                    if (mPayWayList == null || mPayWayList.size() == 0) {
                        fetchPayWay();
                    } else {
                        showAdvancesDailog();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @Description: 整单打折
     */
    private void showWorkOrderDeduct() {
        // Only a non-null total of exactly zero is rejected here. doWorkOrderDeductData recomputes
        // the total from the items anyway.
        if (mOrderItemsResult.getAllPrice() != null && mOrderItemsResult.getAllPrice().signum() == 0) {
            ToastUtil.showShort("总价为0时,不能打折");
        } else {
            new MaterialDialog.Builder(getHoldingActivity())
                    .title("整单打折")
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input("请输入折扣如0.8或折后价如2000", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // Empty input closes the dialog without changing anything.
                            if (!TextUtils.isEmpty(String.valueOf(input))) {
                                doWorkOrderDeductData(input);
                            }
                        }
                    }).show();
        }
    }


    private void doWorkOrderDeductData(CharSequence input) {
        try {
            double disNum = Double.parseDouble(String.valueOf(input));
            double allPrice = 0;
            SpOrderItemDetailResult itemDetail;
            // The total is summed in doubles over every item's price plus all of its details'
            // prices.
            if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
                for (SpOrderItemResult orderItem : mOrderItemsResult.getOrderItems()) {
                    allPrice = allPrice + orderItem.getAllPrice().doubleValue();
                    if (orderItem.getItemDetails() != null) {
                        for (int j = 0; j < orderItem.getItemDetails().size(); j++) {
                            itemDetail = orderItem.getItemDetails().get(j);
                            allPrice = allPrice + itemDetail.getAllPrice().doubleValue();
                        }
                    }
                }
            }
            if (allPrice == 0.0d) {
                ToastUtil.showShort("总价为0时,不能打折");
            } else {
                double disCount = 0.0d;
                // A value of 1 or less is a discount ratio, and a larger value is a target price.
                // For example, 0.8 stays 0.8, while 2000 on a 2500 total gives a ratio of 2000 /
                // 2500 = 0.8.
                if (disNum <= 1.0d) {
                    disCount = disNum;
                } else if (allPrice > 0.0d) {
                    disCount = disNum / allPrice;
                }
                int disAble = UserSingle.getInstance().totalDiscountAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId());
                if (disAble == -1) {
                    ToastUtil.showShort("您没有打折的权限");
                } else if (disAble > BigDecimal.valueOf(disCount).movePointRight(2).intValue()) {
                    ToastUtil.showShort("您的折扣权限是" + disAble / 10 + "折");
                } else {
                    if (mOrderItemsResult.getOrderItems() != null) {
                        for (SpOrderItemResult orderItem : mOrderItemsResult.getOrderItems()) {
                            // Each real price is its list price times the ratio, for example 1000
                            // × 0.8 = 800. new BigDecimal(double) keeps the full binary value with
                            // no rounding.
                            orderItem.setRealPrice(new BigDecimal(orderItem.getAllPrice().doubleValue() * disCount));
                            if (orderItem.getItemDetails() != null) {
                                for (int j = 0; j < orderItem.getItemDetails().size(); j++) {
                                    itemDetail = orderItem.getItemDetails().get(j);
                                    itemDetail.setRealPrice(new BigDecimal(itemDetail.getAllPrice().doubleValue() * disCount));
                                    // A zero amount skips the unit price, which avoids an infinite
                                    // or NaN result from the double division.
                                    if (itemDetail.getAmount() > 0) {
                                        itemDetail.setSinglePrice(new BigDecimal(itemDetail.getRealPrice().doubleValue() / itemDetail.getAmount().doubleValue()));
                                    }
                                }
                            }
                        }
                    }
                    // Only the shared result is changed here; the labels refresh when saved data
                    // comes back through updateFragmentUI.
                    mFragmentSummary.saveOrder();
                }
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入正确价格");
        }
    }


    /**
     * @Description: 稅金dialog
     */
    public void showTaxesDialog() {
        // Below status 6 the method does nothing.
        if (mOrderItemsResult.getStatus() >= 6) {
            new MaterialDialog.Builder(getHoldingActivity())
                    .title("税金")
                    .positiveText("结算")
                    .negativeText("取消")
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input("请输入税金比如:0.17或金额如:100", "", new MaterialDialog.InputCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // Empty input becomes "0", which takes the ratio branch and sets the
                            // tax to zero.
                            if (TextUtils.isEmpty(input)) {
                                input = "0";
                            }
                            try {
                                double disCount = Double.parseDouble(String.valueOf(input));
                                BigDecimal taxesAmount;
                                // A value of 1 or less is a rate on labour, parts and other
                                // totals; a larger value is an absolute amount. For example, 0.17
                                // on 1000 gives 170, and 100 gives 100. An input of exactly 1
                                // therefore means 100%, not 1 yuan.
                                if (disCount <= 1) {
                                    BigDecimal allPrice = mOrderItemsResult.getItemTotal().add(mOrderItemsResult.getPartTotal())
                                            .add(mOrderItemsResult.getOtherTotal());
                                    taxesAmount = MathUtil.getBigDecimal(allPrice.doubleValue() * disCount, 2);
                                    mOrderItemsResult.setTax(taxesAmount);
                                } else {
                                    taxesAmount = BigDecimal.valueOf(disCount);
                                    mOrderItemsResult.setTax(taxesAmount);
                                }

                                mTxtTaxes.setText("￥" + taxesAmount);
                                // Tax changes trigger doOrderBalance on the summary fragment
                                // rather than saveOrder.
                                mFragmentSummary.doOrderBalance();
                            } catch (NumberFormatException e) {
                                ToastUtil.showShort("请输入正确价格");
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    //储值卡抵扣
    private void showCardDialog() {
        new MaterialDialog.Builder(getHoldingActivity()).title("储值卡抵扣")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("请输入抵扣金额", "", new MaterialDialog.InputCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Empty input does nothing and leaves the dialog open.
                        if (!TextUtils.isEmpty(input)) {
                            BigDecimal cardDeduct;
                            try {
                                cardDeduct = new BigDecimal(String.valueOf(input));
                            } catch (NumberFormatException e) {
                                ToastUtil.showShort("请输入正确价格");
                                return;
                            }
                            // The limit is the actual receivable from the last calculateDeduct
                            // run plus the card deduction it already subtracted.
                            if (cardDeduct.subtract(actualMoney.add(mOrderItemsResult.getMealsOffsetPrice())).doubleValue() > 0) {
                                ToastUtil.showShort("抵扣金额不能大于实际应收");
                            } else {
                                mTxtCardDeduct.setText("￥" + cardDeduct.doubleValue());
                                mOrderItemsResult.setUseVip(1);
                                try {
                                    mOrderItemsResult.setMealsOffsetPrice(cardDeduct);
                                } catch (Exception e) {
                                    ToastUtil.showShort("请输入正确价格");
                                }
                                // calculateDeduct is not run here, so actualMoney and the
                                // receivable label keep their earlier values until updateBillData
                                // runs again.
                                mFragmentSummary.saveOrder();
                                dialog.dismiss();
                            }
                        }
                    }

                })
                .show();
    }

    private void showAdvancesDailog() {
        // The payment methods are placed in ErpMap under "Payways" before the dialog is built.
        ErpMap.putValue("Payways", mPayWayList);
        mAdvanceDialog = new T3AdvanceDialog(getHoldingActivity());
        mAdvanceDialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // An Integer from the dialog asks for an album image, and the picked image comes
                // back through doPhotoByAlbumCamera. Any other value is taken to be the chosen
                // PaymentWayBean.
                if (obj instanceof Integer) {
                    fetchImageFromAlbum();
                } else {
                    saveAdvanceData((PaymentWayBean) obj);
                }
                return null;
            }
        });
        mAdvanceDialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void saveAdvanceData(PaymentWayBean curPayWay) {

        // A missing advance record is created so its id can be read below; a new record supplies
        // whatever id it was created with.
        if (mOrderItemsResult.getSpOrderAdvance() == null) {
            mOrderItemsResult.setSpOrderAdvance(new SpOrderAdvanceResult());
        }

        mTxtAdvancesReceived.setText("￥" + curPayWay.getPayment().doubleValue());

        SpOrderAdvanceResult spAdvance = mOrderItemsResult.getSpOrderAdvance();
        // A fresh object carries only the id, order uuid, payment and pay type to the request.
        SpOrderAdvanceResult param = new SpOrderAdvanceResult();
        param.setId(spAdvance.getId());
        param.setOrderUuid(mOrderItemsResult.getOrderUuid());
        param.setPayment(curPayWay.getPayment());
        param.setPayType(curPayWay.getType());

        fetchReceiveAdvanceUpload(param);
        mFragmentSummary.saveOrder();
        // The local advance payment is updated after the upload and the save have been issued.
        mOrderItemsResult.getSpOrderAdvance().setPayment(curPayWay.getPayment());
        calculateDeduct();
    }

    @SuppressLint("SetTextI18n")
    public void updateBillData() {
        // Guards direct calls that bypass updateFragmentUI.
        if (mOrderItemsResult == null) {
            mOrderItemsResult = new OrderAndItemsResult();
        }

        // The tax row is shown only above status 6, while showTaxesDialog already accepts status
        // 6.
        if (mOrderItemsResult.getStatus() > 6) {
            mLytTaxes.setVisibility(View.VISIBLE);
        } else {
            mLytTaxes.setVisibility(View.GONE);
        }
        if (isAddBill) {
            mLytAdvancesReceivable.setVisibility(View.GONE);
        } else {
            mLytAdvancesReceivable.setVisibility(View.VISIBLE);
        }
        //总应收计算
        mTxtTotalMoney.setText("￥" + mOrderItemsResult.getAllPrice().doubleValue());
        mTxtHourCost.setText("￥" + mOrderItemsResult.getItemTotal().doubleValue());
        mTxtPartCost.setText("￥" + mOrderItemsResult.getPartTotal().doubleValue());
        mTxtOtherCost.setText("￥" + mOrderItemsResult.getOtherTotal().doubleValue());
        mTxtTaxes.setText("￥" + mOrderItemsResult.getTax().doubleValue());
        if (mOrderItemsResult.getInsuranceTotal().doubleValue() != 0) {
            mLytInsurance.setVisibility(View.VISIBLE);
            mTxtInsurance.setText("￥" + mOrderItemsResult.getInsuranceTotal().doubleValue());
        } else {
            mLytInsurance.setVisibility(View.GONE);
        }

        //优惠抵扣
        mTxtAdvancesReceived.setText("￥" + mOrderItemsResult.getAdvanceDeduct());
        mTxtMealsDeduct.setText("￥" + mOrderItemsResult.getMealsDeduct().doubleValue());
        mTxtCouponDeduct.setText("￥" + mOrderItemsResult.getCouponDeduct().doubleValue());
        mTxtCardBalance.setText("(可用" + mOrderItemsResult.getBalance().doubleValue() + ")");
        mTxtCardDeduct.setText("￥" + mOrderItemsResult.getMealsOffsetPrice().doubleValue());

        // The card row appears only when the card balance is positive.
        if (mOrderItemsResult.getBalance().doubleValue() > 0) {
            mLytCardDeduct.setVisibility(View.VISIBLE);
        } else {
            mLytCardDeduct.setVisibility(View.GONE);
        }

        // The flag is only raised here. With useAdvance 0, the checkbox and isUseAdvance keep
        // whatever values they had before.
        if (mOrderItemsResult.getUseAdvance() == 1) {
            mCbAdvancesReceived.setChecked(true);
            isUseAdvance = true;
        }
        // The listener is attached after the box is set. On the first call this keeps the initial
        // check from saving; on later calls the previous listener is still attached when the box
        // is set.
        setCheckChangeListener();
        calculateDeduct();
    }

    /**
     * 计算实际金额
     */
    @SuppressLint("SetTextI18n")
    private void calculateDeduct() {
        // The deductions are card, meals and coupon, plus the advance when it is used. Actual
        // receivable = total − insurance − deductions. For example: total 1000, insurance 100,
        // advance 200, card 50, coupon 30 gives deductions of 280 and an actual receivable of 620.
        // The local actualMoney shadows the field and is copied into it below.
        BigDecimal orderMoney;//抵扣
        BigDecimal actualMoney;//实收
        BigDecimal advanceTotal = mOrderItemsResult.getAdvanceDeduct();

        if (isUseAdvance) {
            mOrderItemsResult.setUseAdvance(1);
            orderMoney = advanceTotal.add(mOrderItemsResult.getMealsOffsetPrice())
                    .add(mOrderItemsResult.getMealsDeduct()).add(mOrderItemsResult.getCouponDeduct());
        } else {
            mOrderItemsResult.setUseAdvance(0);
            orderMoney = mOrderItemsResult.getMealsOffsetPrice()
                    .add(mOrderItemsResult.getMealsDeduct()).add(mOrderItemsResult.getCouponDeduct());
        }
        mTxtOrderMoney.setText("￥" + orderMoney.doubleValue());
        actualMoney = mOrderItemsResult.getAllPrice().subtract(mOrderItemsResult.getInsuranceTotal()).subtract(orderMoney);
        this.actualMoney = actualMoney;
        mTxtActualReceivable.setText("￥" + actualMoney.doubleValue());
    }

    @Override
    public boolean updateFragmentUI(Object value) {
        // A null value falls back to an empty result, so updateBillData always has an object to
        // read.
        mOrderItemsResult = (OrderAndItemsResult) value;
        if (mOrderItemsResult == null) {
            mOrderItemsResult = new OrderAndItemsResult();
        }
        updateBillData();
        return false;
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod appHttpMethod, String whatUrl, Object result) {
        // A prefix match, so any request URL that starts with get_pay_way is handled. Every
        // response returns true.
        if (whatUrl.startsWith(HttpServerConfig.get_pay_way)) {
            doPayWay((List<PaymentWayBean>) result);
        }
        return true;
    }

    private void doPayWay(List<PaymentWayBean> response) {
        mPayWayList = response;
        showAdvancesDailog();
    }

    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object obj) {
        // The picked image is passed to the advance dialog as a string. It is ignored if the
        // dialog has never been created.
        if (obj != null && mAdvanceDialog != null) {
            mAdvanceDialog.updateQrCodeImg(obj.toString());
        }
    }
}
