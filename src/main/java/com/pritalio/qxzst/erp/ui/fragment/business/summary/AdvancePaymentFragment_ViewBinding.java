/*
 * Connects AdvancePaymentFragment to its layout. The constructor looks up each annotated view in
 * the source view and stores it into the fragment's fields. It then attaches debouncing click
 * listeners to five views, and each listener forwards to onViewClicked. unbind undoes both steps
 * and can run only once.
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

public class AdvancePaymentFragment_ViewBinding<T extends AdvancePaymentFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. A null value means unbind has already run.
   */
  protected T target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners later.
   */
  private View lytNewAdvance;
  private View btnDetailNew;
  private View lytNewCard;
  private View btnDetailCard;
  private View lytNewMeals;

  @UiThread
  public AdvancePaymentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view before it is copied into the matching field.
    View view;
    target.mTxtNewAdvance = Utils.findRequiredViewAsType(source, R.id.txt_new_advance, "field 'mTxtNewAdvance'", TextView.class);
    target.mTxtBeginMoney = Utils.findRequiredViewAsType(source, R.id.txt_begin_money, "field 'mTxtBeginMoney'", TextView.class);
    target.mTxtCurrentPeriodUseMoney = Utils.findRequiredViewAsType(source, R.id.txt_current_period_use_money, "field 'mTxtCurrentPeriodUseMoney'", TextView.class);
    target.mTxtEndMoney = Utils.findRequiredViewAsType(source, R.id.txt_end_money, "field 'mTxtEndMoney'", TextView.class);
    target.mTxtNewCard = Utils.findRequiredViewAsType(source, R.id.txt_new_card, "field 'mTxtNewCard'", TextView.class);
    target.mTxtBeginCardMoney = Utils.findRequiredViewAsType(source, R.id.txt_begin_card_money, "field 'mTxtBeginCardMoney'", TextView.class);
    target.mTxtCurrentPeriodCardMoney = Utils.findRequiredViewAsType(source, R.id.txt_current_period_card_money, "field 'mTxtCurrentPeriodCardMoney'", TextView.class);
    target.mTxtCurrentPeriodPinCardMoney = Utils.findRequiredViewAsType(source, R.id.txt_current_period_pin_card_money, "field 'mTxtCurrentPeriodPinCardMoney'", TextView.class);
    target.mTxtEndCardMoney = Utils.findRequiredViewAsType(source, R.id.txt_end_card_money, "field 'mTxtEndCardMoney'", TextView.class);
    target.mTxtNewMeals = Utils.findRequiredViewAsType(source, R.id.txt_new_meals, "field 'mTxtNewMeals'", TextView.class);
    target.mImgArrowNew = Utils.findRequiredViewAsType(source, R.id.img_arrow_new, "field 'mImgArrowNew'", ImageView.class);
    target.mLytDetailNew = Utils.findRequiredViewAsType(source, R.id.lyt_detail_new, "field 'mLytDetailNew'", ViewGroup.class);
    target.mImgArrowCard = Utils.findRequiredViewAsType(source, R.id.img_arrow_card, "field 'mImgArrowCard'", ImageView.class);
    target.mLytDetailCard = Utils.findRequiredViewAsType(source, R.id.lyt_detail_card, "field 'mLytDetailCard'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.lyt_new_advance, "method 'onViewClicked'");
    lytNewAdvance = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap cannot push
    // two detail pages. Every click on these views reaches the same method, which dispatches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail_new, "method 'onViewClicked'");
    btnDetailNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_new_card, "method 'onViewClicked'");
    lytNewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail_card, "method 'onViewClicked'");
    btnDetailCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_new_meals, "method 'onViewClicked'");
    lytNewMeals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view fields so it no longer references views of a destroyed layout.
    target.mTxtNewAdvance = null;
    target.mTxtBeginMoney = null;
    target.mTxtCurrentPeriodUseMoney = null;
    target.mTxtEndMoney = null;
    target.mTxtNewCard = null;
    target.mTxtBeginCardMoney = null;
    target.mTxtCurrentPeriodCardMoney = null;
    target.mTxtCurrentPeriodPinCardMoney = null;
    target.mTxtEndCardMoney = null;
    target.mTxtNewMeals = null;
    target.mImgArrowNew = null;
    target.mLytDetailNew = null;
    target.mImgArrowCard = null;
    target.mLytDetailCard = null;

    // Listeners are detached before the references are dropped, because each listener holds the
    // target and would otherwise keep it reachable from the view.
    lytNewAdvance.setOnClickListener(null);
    lytNewAdvance = null;
    btnDetailNew.setOnClickListener(null);
    btnDetailNew = null;
    lytNewCard.setOnClickListener(null);
    lytNewCard = null;
    btnDetailCard.setOnClickListener(null);
    btnDetailCard = null;
    lytNewMeals.setOnClickListener(null);
    lytNewMeals = null;

    this.target = null;
  }
}
