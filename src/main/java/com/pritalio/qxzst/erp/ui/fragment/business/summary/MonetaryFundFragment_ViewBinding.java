/*
 * Binds the money summary fragment's views with the ButterKnife library and routes its clicks. The
 * constructor looks up 31 TextViews, four arrow ImageViews and four detail ViewGroups in the
 * source view and writes each into the matching field of the target fragment. It then puts a
 * debouncing click listener on seven section headers and detail buttons, and each listener
 * forwards to target.onViewClicked. unbind reverses all of this: it nulls the fragment's fields,
 * detaches the seven listeners and drops the target, so it must be called once, after the
 * constructor and before the fragment's view is discarded.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * Keeps the target and the seven clickable views between construction and unbind; target is
 * non-null from the constructor until unbind finishes.
 */
public class MonetaryFundFragment_ViewBinding<T extends MonetaryFundFragment> implements Unbinder {
    protected T target;

    /**
     * These are stored only so that unbind can remove the listener set on each one; the other
     * bound views are held by the fragment's own fields.
     */
    private View viewLytActualCollection;
    private View viewBtnDetailCollection;
    private View viewLytCashierDeduct;
    private View viewLytActualPay;
    private View viewBtnDetailDeduct;
    private View viewBtnDetailPay;
    private View viewLytActualBalance;

    /**
     * Must run on the main thread. Every lookup here is required, so if an id is missing from the
     * layout the call throws and the quoted field or method text names the culprit; the AsType
     * lookups also fail when the view is not of the given class, so removing or retyping one of
     * these ids breaks binding at once instead of leaving a null field.
     */
    @UiThread
    public MonetaryFundFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The collection, pay and balance blocks each bind a total followed by one TextView per
        // payment kind in the same order: cash, credit, WeChat, Alipay, Inter, bank, check.
        target.mTxtActualCollection = Utils.findRequiredViewAsType(source, R.id.txt_actual_collection, "field 'mTxtActualCollection'", TextView.class);
        target.mTxtCashCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_cash_collection_money, "field 'mTxtCashCollectionMoney'", TextView.class);
        target.mTxtCreditCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_credit_collection_money, "field 'mTxtCreditCollectionMoney'", TextView.class);
        target.mTxtWeChatCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_WeChat_collection_money, "field 'mTxtWeChatCollectionMoney'", TextView.class);
        target.mTxtAlipayCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_alipay_collection_money, "field 'mTxtAlipayCollectionMoney'", TextView.class);
        target.mTxtInterCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_Inter_collection_money, "field 'mTxtInterCollectionMoney'", TextView.class);
        target.mTxtBankCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_bank_collection_money, "field 'mTxtBankCollectionMoney'", TextView.class);
        target.mTxtCheckCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_check_collection_money, "field 'mTxtCheckCollectionMoney'", TextView.class);
        // The deduct block between collection and pay has its own set of items rather than the
        // per-kind list.
        target.mTxtCashierDeduct = Utils.findRequiredViewAsType(source, R.id.txt_cashier_deduct, "field 'mTxtCashierDeduct'", TextView.class);
        target.mTxtCardDeductMoney = Utils.findRequiredViewAsType(source, R.id.txt_card_deduct_money, "field 'mTxtCardDeductMoney'", TextView.class);
        target.mTxtMealsDeductMoney = Utils.findRequiredViewAsType(source, R.id.txt_mealsDeduct_money, "field 'mTxtMealsDeductMoney'", TextView.class);
        target.mTxtCouponMoney = Utils.findRequiredViewAsType(source, R.id.txt_coupon_money, "field 'mTxtCouponMoney'", TextView.class);
        target.mTxtAdvanceDeductMoney = Utils.findRequiredViewAsType(source, R.id.txt_advance_deduct_money, "field 'mTxtAdvanceDeductMoney'", TextView.class);
        target.mTxtReceivePref = Utils.findRequiredViewAsType(source, R.id.txt_receive_pref, "field 'mTxtReceivePref'", TextView.class);
        target.mTxtActualPay = Utils.findRequiredViewAsType(source, R.id.txt_actual_pay, "field 'mTxtActualPay'", TextView.class);
        target.mTxtCashPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_cash_pay_money, "field 'mTxtCashPayMoney'", TextView.class);
        target.mTxtCreditPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_credit_pay_money, "field 'mTxtCreditPayMoney'", TextView.class);
        target.mTxtWeChatPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_WeChat_pay_money, "field 'mTxtWeChatPayMoney'", TextView.class);
        target.mTxtAlipayPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_alipay_pay_money, "field 'mTxtAlipayPayMoney'", TextView.class);
        target.mTxtInterPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_Inter_pay_money, "field 'mTxtInterPayMoney'", TextView.class);
        target.mTxtBankPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_bank_pay_money, "field 'mTxtBankPayMoney'", TextView.class);
        target.mTxtCheckPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_check_pay_money, "field 'mTxtCheckPayMoney'", TextView.class);
        target.mTxtReceivePrefPay = Utils.findRequiredViewAsType(source, R.id.txt_receive_pref_pay, "field 'mTxtReceivePrefPay'", TextView.class);
        target.mTxtActualBalance = Utils.findRequiredViewAsType(source, R.id.txt_actual_balance, "field 'mTxtActualBalance'", TextView.class);
        target.mTxtCashBalanceMoney = Utils.findRequiredViewAsType(source, R.id.txt_cash_balance_money, "field 'mTxtCashBalanceMoney'", TextView.class);
        target.mTxtCreditBalanceMoney = Utils.findRequiredViewAsType(source, R.id.txt_credit_balance_money, "field 'mTxtCreditBalanceMoney'", TextView.class);
        target.mTxtWeChatBalanceMoney = Utils.findRequiredViewAsType(source, R.id.txt_WeChat_balance_money, "field 'mTxtWeChatBalanceMoney'", TextView.class);
        target.mTxtAlipayBalanceMoney = Utils.findRequiredViewAsType(source, R.id.txt_alipay_balance_money, "field 'mTxtAlipayBalanceMoney'", TextView.class);
        target.mTxtInterBalanceMoney = Utils.findRequiredViewAsType(source, R.id.txt_Inter_balance_money, "field 'mTxtInterBalanceMoney'", TextView.class);
        target.mTxtBankBalanceMoney = Utils.findRequiredViewAsType(source, R.id.txt_bank_balance_money, "field 'mTxtBankBalanceMoney'", TextView.class);
        target.mTxtCheckBalanceMoney = Utils.findRequiredViewAsType(source, R.id.txt_check_balance_money, "field 'mTxtCheckBalanceMoney'", TextView.class);
        // Each of the four sections gets an arrow image and a detail container, bound in matching
        // pairs; the containers are typed as ViewGroup, so any container class in the layout is
        // accepted.
        target.mImgArrowCollection = Utils.findRequiredViewAsType(source, R.id.img_arrow_collection, "field 'mImgArrowCollection'", ImageView.class);
        target.mLytDetailCollection = Utils.findRequiredViewAsType(source, R.id.lyt_detail_collection, "field 'mLytDetailCollection'", ViewGroup.class);
        target.mImgArrowDeduct = Utils.findRequiredViewAsType(source, R.id.img_arrow_deduct, "field 'mImgArrowDeduct'", ImageView.class);
        target.mLytDetailDeduct = Utils.findRequiredViewAsType(source, R.id.lyt_detail_deduct, "field 'mLytDetailDeduct'", ViewGroup.class);
        target.mImgArrowPay = Utils.findRequiredViewAsType(source, R.id.img_arrow_pay, "field 'mImgArrowPay'", ImageView.class);
        target.mLytDetailPay = Utils.findRequiredViewAsType(source, R.id.lyt_detail_pay, "field 'mLytDetailPay'", ViewGroup.class);
        target.mImgArrowBalance = Utils.findRequiredViewAsType(source, R.id.img_arrow_balance, "field 'mImgArrowBalance'", ImageView.class);
        target.mLytDetailBalance = Utils.findRequiredViewAsType(source, R.id.lyt_detail_balance, "field 'mLytDetailBalance'", ViewGroup.class);
        // All seven click targets call the same target.onViewClicked, so the fragment has to tell
        // them apart by the clicked view's id; the one local variable is reused for each lookup.
        View view = Utils.findRequiredView(source, R.id.lyt_actual_collection, "method 'onViewClicked'");
        viewLytActualCollection = view;
        // The ButterKnife debouncing listener calls doClick only for the first of several rapid
        // clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_detail_collection, "method 'onViewClicked'");
        viewBtnDetailCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_cashier_deduct, "method 'onViewClicked'");
        viewLytCashierDeduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_actual_pay, "method 'onViewClicked'");
        viewLytActualPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_detail_deduct, "method 'onViewClicked'");
        viewBtnDetailDeduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_detail_pay, "method 'onViewClicked'");
        viewBtnDetailPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_actual_balance, "method 'onViewClicked'");
        viewLytActualBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Subclasses that override this must call super so that these fields and listeners are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the very end, a second call to unbind fails here rather
        // than running on already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields stops the fragment from holding views from a layout that
        // has been torn down.
        target.mTxtActualCollection = null;
        target.mTxtCashCollectionMoney = null;
        target.mTxtCreditCollectionMoney = null;
        target.mTxtWeChatCollectionMoney = null;
        target.mTxtAlipayCollectionMoney = null;
        target.mTxtInterCollectionMoney = null;
        target.mTxtBankCollectionMoney = null;
        target.mTxtCheckCollectionMoney = null;
        target.mTxtCashierDeduct = null;
        target.mTxtCardDeductMoney = null;
        target.mTxtMealsDeductMoney = null;
        target.mTxtCouponMoney = null;
        target.mTxtAdvanceDeductMoney = null;
        target.mTxtReceivePref = null;
        target.mTxtActualPay = null;
        target.mTxtCashPayMoney = null;
        target.mTxtCreditPayMoney = null;
        target.mTxtWeChatPayMoney = null;
        target.mTxtAlipayPayMoney = null;
        target.mTxtInterPayMoney = null;
        target.mTxtBankPayMoney = null;
        target.mTxtCheckPayMoney = null;
        target.mTxtReceivePrefPay = null;
        target.mTxtActualBalance = null;
        target.mTxtCashBalanceMoney = null;
        target.mTxtCreditBalanceMoney = null;
        target.mTxtWeChatBalanceMoney = null;
        target.mTxtAlipayBalanceMoney = null;
        target.mTxtInterBalanceMoney = null;
        target.mTxtBankBalanceMoney = null;
        target.mTxtCheckBalanceMoney = null;
        target.mImgArrowCollection = null;
        target.mLytDetailCollection = null;
        target.mImgArrowDeduct = null;
        target.mLytDetailDeduct = null;
        target.mImgArrowPay = null;
        target.mLytDetailPay = null;
        target.mImgArrowBalance = null;
        target.mLytDetailBalance = null;

        // Each anonymous listener captures the final target, so removing it breaks the link from
        // the view back to the fragment.
        viewLytActualCollection.setOnClickListener(null);
        viewLytActualCollection = null;
        viewBtnDetailCollection.setOnClickListener(null);
        viewBtnDetailCollection = null;
        viewLytCashierDeduct.setOnClickListener(null);
        viewLytCashierDeduct = null;
        viewLytActualPay.setOnClickListener(null);
        viewLytActualPay = null;
        viewBtnDetailDeduct.setOnClickListener(null);
        viewBtnDetailDeduct = null;
        viewBtnDetailPay.setOnClickListener(null);
        viewBtnDetailPay = null;
        viewLytActualBalance.setOnClickListener(null);
        viewLytActualBalance = null;

        // This assignment comes last so that the null check above only trips once every field and
        // listener has been cleared.
        this.target = null;
    }
}
