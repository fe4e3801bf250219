/*
 * Drives a cashier screen for one work order. On start it loads the order's payment summary from
 * the server and fills in the cost breakdown and the amount due. Staff can then pick a payment
 * method, apply a discount, adjust the amount received, post the order on credit or submit the
 * collection. A single OrderPaymentParam collects the order uuid, tax, pay type, discount and
 * payment as the user acts, and it is posted in one request when collecting or posting on credit.
 * Every server reply arrives in onReqSuccess, which routes it by URL prefix; after settlement is
 * deleted or money is collected, shipFragment navigates away.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jph.takephoto.model.TImage;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.rec.OrderPaymentBean;
import com.pritalio.qxzst.erp.model.rec.PaymentWayBean;
import com.pritalio.qxzst.erp.model.rec.param.OrderPaymentParam;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.project.GuideOrderCashierDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.GrantCouponDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 施工作业收银
 */
public class WorkOrderCashierActivity extends ToolBarActivity {

    @BindView(R.id.txt_total_money)
    TextView mTxtTotalMoney;
    @BindView(R.id.txt_insurance)
    TextView mTxtInsurance;
    @BindView(R.id.txt_hour_cost)
    TextView mTxtHourCost;
    @BindView(R.id.txt_part_cost)
    TextView mTxtPartCost;
    @BindView(R.id.txt_other_cost)
    TextView mTxtOtherCost;
    @BindView(R.id.txt_taxes)
    TextView mTxtTaxes;
    @BindView(R.id.txt_advances_received)
    TextView mTxtAdvancesReceived;
    @BindView(R.id.txt_card_balance)
    TextView mTxtCardBalance;
    @BindView(R.id.txt_cashier_breaks)
    TextView mTxtCashierBreaks;
    @BindView(R.id.edt_money_received)
    TextView mEdtMoneyReceived;
    @BindView(R.id.txt_coupon_price)
    TextView mTxtCouponPrice;
    @BindView(R.id.txt_card_price)
    TextView mTxtCardPrice;
    @BindView(R.id.txt_real_price)
    TextView mTxtRealPrice;
    @BindView(R.id.txt_actual_receivable)
    TextView mTxtActualReceivable;
    @BindView(R.id.txt_payment_method)
    TextView mTxtPaymentMethod;
    @BindView(R.id.txt_collect_money)
    TextView mTxtCollectMoney;
    @BindView(R.id.txt_pay_by_credit)
    TextView mTxtPayByCredit;
    @BindView(R.id.img_pay_QR_code)
    ImageView mImgPayQRCode;

    @BindView(R.id.checkBox_total)
    CheckBox mCheckBoxTotal;

    @BindView(R.id.lyt_total_money_detail)
    LinearLayout mLytTotalMoneyDetail;
    @BindView(R.id.lyt_insurance)
    RelativeLayout mLytInsurance;

    @BindView(R.id.txt_order_deduction)
    TextView mTxtOrderDeduction;
    @BindView(R.id.lyt_order_deduction)
    LinearLayout mLytOrderDeduction;
    @BindView(R.id.checkBox_order_deduction)
    CheckBox mCheckBoxOrderDeduction;
    @BindView(R.id.lyt_order_deduction_detail)
    LinearLayout mLytOrderDeductionDetail;

    @BindView(R.id.txt_QR_tips)
    TextView mTxtQRTips;
    @BindView(R.id.lyt_QR_code)
    RelativeLayout mLytQRCode;
    @BindView(R.id.txt_coupons)
    TextView mTxtCoupons;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    /**
     * Set only from the first entry of the payment info reply and null until that reply arrives,
     * which is why the settle, coupon and collect paths check it before reading the rescue flag or
     * receive id.
     */
    private OrderPaymentBean mPaymentBean;
    /**
     * Payment methods offered for this order, taken from the reply; the positions that doPayways,
     * doPayQrCode and currentPayPos use are indexes into this list.
     */
    private List<PaymentWayBean> mPaymentMethodList;

    /**
     * Request body built up across the screen's actions and posted by fetchOrderPaymentUpload. It
     * is created once and never replaced, so a discount or payment set earlier is still in it on a
     * later post.
     */
    private OrderPaymentParam mPaymentParam = new OrderPaymentParam();

    /**
     * Lowered by a cashier discount and used as the upper bound when the amount received is
     * edited.
     */
    private BigDecimal mActualReceivable = BigDecimal.ZERO;//实际应收 由后台取返回
    private BigDecimal mMoneyReceived = BigDecimal.ZERO;//实收， 默认等于实际应收

    /**
     * doTakePhoto reads this to decide which code field (type 8 or type 9) an uploaded image
     * belongs to, so it must match the method last shown.
     */
    private int currentPayPos;//记录当前的正在操作的付款方式的position

    /**
     * Stays null unless the guide was actually shown, which is checked before dismissing it.
     */
    private GuideOrderCashierDialog mGuideOrderCashierDialog;//收银新手引导

    @Override
    public int setLayoutId() {
        return R.layout.activity_work_order_cashier;
    }

    @Override
    public void init() {
        // Title comes from the stored plate number, and the right toolbar action is enabled for
        // re-settlement before the payment info is requested.
        setMiddleTitle(SPUtil.readSP("PLATE_NO"));
        getRightView().setVisibility(View.VISIBLE);
        setRightTitle("重新结算");
        fetchOrderPayment();
        setCheckBoxListener();

        // The guide is deferred by one second and shown only when guides are enabled and the
        // cashier guide flag is not yet set; it anchors on the collect button.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowOrderCashier")) {
                    mGuideOrderCashierDialog = new GuideOrderCashierDialog();
                    mGuideOrderCashierDialog.showPopupWindow(mTxtCollectMoney);
                }
            }
        }, 1000);
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        doSettleAccounts();
    }


    /**
     * 获取支付信息
     */
    private void fetchOrderPayment() {
        // URL is the pay-info base plus "new/" plus the stored order uuid. onReqSuccess recognises
        // the reply by the pay-info prefix, and doOrderPayment casts the parsed result to a list.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.get_pay_info + "new/"+SPUtil.readSP("ORDER_UUID"), OrderPaymentBean.class);
    }

    /**
     * 上传支付信息
     */
    private void fetchOrderPaymentUpload() {
        // Sends mPaymentParam as it stands; no response class is given, and success is recognised
        // in onReqSuccess by the order_get_money prefix.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.order_get_money, mPaymentParam, null);
    }

    private void setCheckBoxListener() {
        // Checked shows the detail panel and unchecked sets it GONE so the layout collapses; the
        // deduction checkbox below follows the same rule for its own panel.
        mCheckBoxTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLytTotalMoneyDetail.setVisibility(View.VISIBLE);
                } else {
                    mLytTotalMoneyDetail.setVisibility(View.GONE);
                }
            }
        });
        mCheckBoxOrderDeduction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLytOrderDeductionDetail.setVisibility(View.VISIBLE);
                } else {
                    mLytOrderDeductionDetail.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 执行重新结算
     */
    private void doSettleAccounts() {
        // Without the loaded bean there is no rescue flag or receive id to check permission
        // against, so the tap does nothing.
        if (mPaymentBean == null) {
            return;
        }
        // Permission depends on the order's rescue flag and receive id; when it is denied, an
        // analytics event is logged and a toast shown instead of the confirmation.
        if (!UserSingle.getInstance().backBalanceAble(mPaymentBean.getIsRescue(), mPaymentBean.getReceiveId())) {
            MobclickAgent.onEvent(this, "Again_Balance");
            ToastUtil.showShort("没有重新结算的权限");
        } else {
            new MaterialDialog.Builder(this)
                    .content("确定重新结算？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            MobclickAgent.onEvent(WorkOrderCashierActivity.this, "Collect_Money");
                            // Deletes the settlement for the stored order uuid; the reply comes
                            // back through the order_balance branch of onReqSuccess and leads to
                            // shipFragment.
                            addHttpReqLoad(AppHttpMethod.DELETE, HttpServerConfig.order_balance + SPUtil.readSP("ORDER_UUID"), null);
                            dialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Branches are tried in this order with startsWith, so if one base URL were a prefix of
        // another, the earlier branch would take the reply. The base class result is returned in
        // every case.
        if (whatUrl.startsWith(HttpServerConfig.get_pay_info)) { //获取支付信息
            doOrderPayment(response);
        } else if (whatUrl.startsWith(HttpServerConfig.order_balance)) { //结算
            shipFragment();
        } else if (whatUrl.startsWith(HttpServerConfig.order_get_money)) {
            ToastUtil.showShort("收银成功");
            shipFragment();
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private void shipFragment() {
        // Relies on mPaymentBean from an earlier pay-info reply. When the order's car uuid equals
        // this fixed value, "currentItem" is set to 2 in ErpMap before the main container is
        // shown; any other order goes to the work order summary.
        if ("5bb63a0c75ee4491b4803bd49a2661c1".equals(mPaymentBean.getCarUuid())) {
            ErpMap.putValue("currentItem", 2);
            rightIn(new ContainerMainFragment(), 1);
        } else {
            rightIn(new WorkOrderSummaryFragment(), 1);
        }
    }

    /**
     * 获取订单收银
     *
     * @param response
     */
    private void doOrderPayment(Object response) {
        // The reply is cast without a check and only its first element is used; a null or empty
        // list leaves the screen and the request body unchanged.
        List<OrderPaymentBean> list = (List<OrderPaymentBean>) response;
        if (list != null && list.size() > 0) {
            mPaymentBean = list.get(0);
            if (mPaymentBean != null) {
                // Order uuid and tax go into the request as soon as the data arrives, so they are
                // present on every later post.
                mPaymentParam.setOrderUuid(mPaymentBean.getOrderUuid());
                mPaymentParam.setTax(mPaymentBean.getTax());
                if (mPaymentBean.getPayWay() != null && mPaymentBean.getPayWay().size() > 0) {
                    mPaymentMethodList = mPaymentBean.getPayWay();//付款方式根据权限显示
                    if (mPaymentMethodList != null && mPaymentMethodList.size() > 0) {
                        // Selects the first method whose type is 0 by its position in the list. If
                        // there is none, no method is chosen and the method label stays empty,
                        // which doCollectMoney checks.
                        for (PaymentWayBean pw : mPaymentMethodList) {
                            if (pw.getType() == 0) {//默认选中类型为0的付款方式
                                doPayways(mPaymentMethodList.indexOf(pw));
                                break;
                            }
                        }
                    }
                }
                // The amounts are filled in even when the order has no payment methods.
                setOrderPaymentData(mPaymentBean);
            }
        }
    }

    private void doPayways(int position) {
        // Position must be a valid index into mPaymentMethodList. The pay type goes into the
        // request and the name onto the label that doCollectMoney tests for emptiness.
        mPaymentParam.setPayType(mPaymentMethodList.get(position).getType());//付款方式
        mTxtPaymentMethod.setText(mPaymentMethodList.get(position).getName());
        doPayQrCode(position);
    }

    /**
     * 微信、支付宝没有收款二维码时提示上传，有则显示二维码
     *
     * @param position
     */
    private void doPayQrCode(int position) {
        // Recorded before any branch, so a later image pick knows which method it belongs to even
        // when the QR area ends up hidden.
        currentPayPos = position;
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.t4_orange_font));
        // Order matters. Type 8 or 9 with no stored code is tested first and shows upload steps
        // with a placeholder image; type 8 or 9 with a stored code then shows that image from the
        // server; any other type hides both the tips and the QR layout. For example, type 9 with
        // an empty ali value takes the second branch.
        if (mPaymentMethodList.get(position).getType() == 8 && TextUtils.isEmpty(UserSingle.getInstance().getSpEmpResult().getWxPay())) {
            builder.append("上传老板微信收款二维码,直接付款到老板账户\n\n上传步骤:\n1、微信-收付款-我要收款-长按二维码-保存照片到相册\n2、点击下方的添加照片");
            // Colours characters 4 up to but not including 11 of the guidance text; the type 9
            // branch uses 4 to 12 because its text is different.
            builder.setSpan(yellowSpan, 4, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtQRTips.setText(builder);
            mTxtQRTips.setVisibility(View.VISIBLE);
            ViewUtil.showImg(mImgPayQRCode, R.drawable.t3_weix_pay);
            showQRCode();
        } else if (mPaymentMethodList.get(position).getType() == 9 && TextUtils.isEmpty(UserSingle.getInstance().getSpEmpResult().getAliPay())) {
            builder.clear();
            builder.append("上传老板支付宝收款二维码,直接付款到老板账户\n\n上传步骤:\n1、支付宝-收款-长按二维码-保存照片到相册\n2、点击下方的添加照片");
            builder.setSpan(yellowSpan, 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtQRTips.setText(builder);
            mTxtQRTips.setVisibility(View.VISIBLE);
            ViewUtil.showImg(mImgPayQRCode, R.drawable.t3_weix_pay);
            showQRCode();
        } else if (mPaymentMethodList.get(position).getType() == 8) {
            mTxtQRTips.setVisibility(View.GONE);
            ViewUtil.showImgFromServer(mImgPayQRCode, UserSingle.getInstance().getSpEmpResult().getWxPay());
            showQRCode();
        } else if (mPaymentMethodList.get(position).getType() == 9) {
            mTxtQRTips.setVisibility(View.GONE);
            ViewUtil.showImgFromServer(mImgPayQRCode, UserSingle.getInstance().getSpEmpResult().getAliPay());
            showQRCode();
        } else { //不是微信支付宝
            mTxtQRTips.setVisibility(View.GONE);
            mLytQRCode.setVisibility(View.GONE);
        }
    }

    /**
     * 显示二维码等
     */
    private void showQRCode() {
        // The layout is made visible first, and the scroll to the bottom is posted to the current
        // thread's Handler so it runs after the view has been laid out with its new visibility.
        mLytQRCode.setVisibility(View.VISIBLE);
        new Handler().post(new Runnable() {
            public void run() {
                mNestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * 收银数据
     *
     * @param paymentBean
     */
    @SuppressLint("SetTextI18n")
    private void setOrderPaymentData(OrderPaymentBean paymentBean) {
        // Amounts are shown through doubleValue, which drops BigDecimal's scale, so 12.50 displays
        // as ￥12.5.
        mTxtTotalMoney.setText("￥" + paymentBean.getAllPrice().doubleValue());
        mTxtHourCost.setText("￥" + paymentBean.getItemTotal().doubleValue());
        mTxtPartCost.setText("￥" + paymentBean.getPartTotal().doubleValue());
        mTxtOtherCost.setText("￥" + paymentBean.getOtherTotal().doubleValue());
        mTxtTaxes.setText("￥" + paymentBean.getTax().doubleValue());


        // The insurance row and, below, the deduction row are hidden when their amount is exactly
        // zero.
        if (paymentBean.getInsuranceTotal().doubleValue() != 0) {
            mLytInsurance.setVisibility(View.VISIBLE);
            mTxtInsurance.setText("￥" + paymentBean.getInsuranceTotal().doubleValue());
        } else {
            mLytInsurance.setVisibility(View.GONE);
        }

        if (paymentBean.getTotalDeduct().doubleValue() != 0) {
            mLytOrderDeduction.setVisibility(View.VISIBLE);
            mTxtOrderDeduction.setText("￥" + paymentBean.getTotalDeduct().doubleValue());
        } else {
            mLytOrderDeduction.setVisibility(View.GONE);
        }


        mTxtAdvancesReceived.setText("￥" + paymentBean.getAdvancePrice().doubleValue());
        mTxtCardBalance.setText("￥" + paymentBean.getMealsOffsetPrice().doubleValue());
        mTxtCouponPrice.setText("￥" + paymentBean.getCouponOffsetPrice().doubleValue());
        mTxtCardPrice.setText("￥" + paymentBean.getMeterOffsetPrice().doubleValue());

        // Both the amount due and the amount received reset to the server's real price, so any
        // discount or adjustment made before a reload is replaced on screen. The received field
        // shows a bare number here, while the dialogs later add a "￥" prefix.
        mActualReceivable = paymentBean.getRealPrice();
        mMoneyReceived = paymentBean.getRealPrice();
        mTxtActualReceivable.setText("￥" + mActualReceivable.doubleValue());
        mEdtMoneyReceived.setText("" + mActualReceivable.doubleValue());
        mTxtRealPrice.setText("" + mActualReceivable.doubleValue());
    }

    @OnClick({R.id.txt_collect_money, R.id.lyt_payment_method, R.id.txt_cashier_breaks, R.id.edt_money_received,
            R.id.txt_pay_by_credit, R.id.txt_coupons, R.id.img_pay_QR_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_payment_method://付款方式
                doPaymentMethod();
                break;
            case R.id.txt_cashier_breaks: //收银优惠
                showCashierBreaksDialog();
                break;
            case R.id.edt_money_received: //实收金额
                showActualReceiveDialog();
                break;
            case R.id.txt_collect_money: //收银
                showCollectMoneyDialog();

                // The guide popup is dismissed only after the confirmation dialog has been opened,
                // and only if the guide was created.
                if (mGuideOrderCashierDialog != null) {
                    mGuideOrderCashierDialog.getCustomPopupWindow().dismiss();
                }
                break;
            case R.id.txt_pay_by_credit: //挂帐
                showPayByCreditDialog();
                break;
            case R.id.txt_coupons: //发放优惠券
                // Coupon permission is checked against the order's rescue flag and receive id; the
                // dialog is given the stored owner id as an int.
                if (mPaymentBean != null && UserSingle.getInstance().sendVipAble(mPaymentBean.getIsRescue(), mPaymentBean.getReceiveId())) {
                    GrantCouponDialog grantDialog = new GrantCouponDialog(this, Integer.parseInt(SPUtil.readSP("OWNER_ID")));
                    grantDialog.show();
                } else {
                    ToastUtil.showShort("您没有发放优惠券的权限");
                }
                break;
            case R.id.img_pay_QR_code: //付款二维码
                // Only a user whose boss id equals their employee id may pick an image; the result
                // comes back through doTakePhoto.
                if (UserSingle.getInstance().getSpEmpResult().getBossId().equals(UserSingle.getInstance().getSpEmpResult().getEmpId())) {
                    onPickFromGalleryCapture();
                } else {
                    ToastUtil.showShort("只有老板才能上传照片");
                }
                break;
        }
    }

    /**
     * 付款方式
     */
    private void doPaymentMethod() {
        // A null or empty list gives a toast. Otherwise the tapped position in the dialog is
        // passed straight to doPayways, which relies on the dialog listing mPaymentMethodList in
        // the same order.
        if (mPaymentMethodList == null || mPaymentMethodList.size() == 0) {
            ToastUtil.showShort("没有付款方式可选择");
        } else {
            T3DialogUtil.buildPaymentMethodDialog(this, "付款方式", mPaymentMethodList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    doPayways(position);
                }
            });
        }
    }

    /**
     * 实收金额
     */
    private void showActualReceiveDialog() {
        // Empty input is ignored and unparsable input is caught with a toast; the comparison uses
        // double values. With 170 due, entering 200 shows a toast and resets the received amount
        // to 170 without touching the request. Entering 150 sets both the request payment and
        // mMoneyReceived to 150.
        new MaterialDialog.Builder(this)
                .title("实收金额")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("请输入实收金额", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(String.valueOf(input))) {
                            try {
                                BigDecimal bigDecimal = new BigDecimal(String.valueOf(input));
                                if (bigDecimal.doubleValue() > mActualReceivable.doubleValue()) {
                                    ToastUtil.showShort("实收金额不能大于实际应收金额");
                                    mMoneyReceived = mActualReceivable;
                                    mEdtMoneyReceived.setText("￥" + mActualReceivable.doubleValue());
                                    mTxtRealPrice.setText("￥" + mActualReceivable.doubleValue());
                                } else {
                                    mPaymentParam.setPayment(bigDecimal);
                                    mMoneyReceived = bigDecimal;
                                    mEdtMoneyReceived.setText("￥" + bigDecimal.doubleValue());
                                    mTxtRealPrice.setText("￥" + bigDecimal.doubleValue());
                                }
                            } catch (Exception e) {
                                ToastUtil.showShort("请输入正确金额");
                            }
                        }
                    }
                }).show();
    }

    /**
     * 挂帐
     */
    private void showPayByCreditDialog() {
        // The dialog shows the current amount due in BigDecimal text form. Confirming sets the
        // payment to zero and posts with whatever pay type is already in the request.
        new MaterialDialog.Builder(this)
                .content("挂帐金额：" + mActualReceivable + "元")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPaymentParam.setPayment(BigDecimal.ZERO);
                        fetchOrderPaymentUpload();
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 收银
     */
    private void showCollectMoneyDialog() {
        // Confirming calls doCollectMoney, which makes the final permission and method checks; the
        // amount shown is mMoneyReceived in BigDecimal text form.
        new MaterialDialog.Builder(this)
                .content("实际收款：" + mMoneyReceived + "元")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doCollectMoney();
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 收银优惠
     */
    private void showCashierBreaksDialog() {
        // Discount entry is gated by its own permission, which does not depend on the order.
        if (!UserSingle.getInstance().removeODDAble()) {
            ToastUtil.showShort("您没有优惠的权限");
        } else {
            new MaterialDialog.Builder(this)
                    .title("收银优惠")
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input("请输入优惠金额", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            if (!TextUtils.isEmpty(String.valueOf(input))) {
                                try {
                                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(input));
                                    // A negative value or one above the order's total price gives
                                    // a toast and resets only the label to ￥0, leaving the request
                                    // and the amounts unchanged.
                                    if (bigDecimal.doubleValue() < 0) {
                                        ToastUtil.showShort("优惠不能小于0");
                                        mTxtCashierBreaks.setText("￥0");
                                    } else if (bigDecimal.doubleValue() > mPaymentBean.getAllPrice().doubleValue() || bigDecimal.doubleValue() < 0) {
                                        ToastUtil.showShort("优惠不能大于总应收");
                                        mTxtCashierBreaks.setText("￥0");
                                    } else {
                                        // Accepted discounts are subtracted from the server's real
                                        // price, not from the current amount due, so they replace
                                        // each other rather than add up. For example, with a real
                                        // price of 200, entering 30 and then 50 leaves 150 due and
                                        // 150 received.
                                        mPaymentParam.setDiscountPrice(bigDecimal);
                                        mTxtCashierBreaks.setText("￥" + bigDecimal.doubleValue());
                                        if (mPaymentBean != null) {
                                            mActualReceivable = mPaymentBean.getRealPrice().subtract(bigDecimal);
                                            mMoneyReceived = mActualReceivable;
                                            mTxtActualReceivable.setText("￥" + String.valueOf(mActualReceivable));
                                            mTxtRealPrice.setText("￥" + String.valueOf(mActualReceivable));
                                            mEdtMoneyReceived.setText("￥" + String.valueOf(mActualReceivable));
                                        }
                                    }
                                } catch (Exception e) {
                                    ToastUtil.showShort("请输入正确金额");
                                }
                            }
                        }
                    }).show();
        }
    }

    /**
     * 真正执行收银
     */
    private void doCollectMoney() {
        // Needs the loaded bean and cashier permission for this order. If the received field has
        // text, a payment method must be shown before mMoneyReceived becomes the payment.
        if (mPaymentBean != null && UserSingle.getInstance().cashierAble(mPaymentBean.getIsRescue(), mPaymentBean.getReceiveId())) {
            if (!TextUtils.isEmpty(mEdtMoneyReceived.getText().toString())) {
                if (TextUtils.isEmpty(mTxtPaymentMethod.getText().toString())) {
                    ToastUtil.showShort("选择付款方式");
                    return;
                }
                mPaymentParam.setPayment(mMoneyReceived);
            }
            // Reached with no payment when the received field is empty and no earlier dialog set
            // one. The payment then defaults to zero and the pay type to the first listed method,
            // which needs a non-empty method list.
            if (mPaymentParam.getPayment() == null) {
                mPaymentParam.setPayment(BigDecimal.ZERO);
                mPaymentParam.setPayType(mPaymentMethodList.get(0).getType());
            }
            fetchOrderPaymentUpload();
        } else {
            ToastUtil.showShort("您没有收银的权限");
        }
    }

    /**
     * 获取图片后重写
     *
     * @param images
     */
    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        // Base handling runs first. The upload proceeds only for an odd number of images, for
        // example 1, and uses the first image's path both for the local preview and for the
        // upload.
        super.doTakePhoto(images);
        if (images.size() % 2 == 1) {
            String pathPic = images.get(0).getOriginalPath();
            ViewUtil.showImg(mImgPayQRCode, pathPic);
            //上传微信二维码
            if (mPaymentMethodList.get(currentPayPos).getType() == 8) {
                FileServerPathService service = new FileServerPathService();
                List<FileUploadParam> files = service.getFileParam("sp_shop", "wx_pay", "" + UserSingle.getInstance().getSpEmpResult().getShopId(), pathPic);
                AppHttpUtil.sendFile(this, HttpServerConfig.load_img, files, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShort("上传成功");
                    }

                    @Override
                    public boolean onFile(int code, String message, String response) {
                        return false;
                    }
                });
                // The stored code is set to the local path right after the upload starts, without
                // waiting for onSuccess, so a later doPayQrCode in this session takes the branch
                // that shows an existing code.
                UserSingle.getInstance().getSpEmpResult().setWxPay(pathPic);
            } else if (mPaymentMethodList.get(currentPayPos).getType() == 9) {//上传支付宝
                FileServerPathService service = new FileServerPathService();
                List<FileUploadParam> files = service.getFileParam("sp_shop", "ali_pay", "" + UserSingle.getInstance().getSpEmpResult().getShopId(), pathPic);
                AppHttpUtil.sendFile(this, HttpServerConfig.load_img, files, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShort("上传成功");
                    }

                    @Override
                    public boolean onFile(int code, String message, String response) {
                        return false;
                    }
                });
                // Same rule for type 9: the ali value is set to the local path as soon as the
                // upload is sent.
                UserSingle.getInstance().getSpEmpResult().setAliPay(pathPic);
            }
        }
    }
}
