/*
 * Binds the views of a CarSecureInfoFragment layout to the fragment's fields, routes clicks on its
 * ten RelativeLayout rows to the fragment's single onClick method, and later undoes all of it. The
 * constructor finds each TextView and its surrounding row by id in two groups of five, suffixed 1
 * and 2. It also keeps its own reference to every row so that unbind can still detach listeners
 * after the fragment's fields are cleared. unbind must be called at most once per binding, because
 * a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class CarSecureInfoFragment_ViewBinding<T extends CarSecureInfoFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here marks that the bindings are already cleared.
   */
  protected T target;

  /**
   * The binding keeps each clickable row in its own field because unbind nulls the fragment's
   * fields first and still needs these references to remove the listeners.
   */
  private View rlNoValue1View;

  private View rlCompanyValue1View;

  private View rlTimesValue1View;

  private View rlExpireTimeValue1View;

  private View rlAmountValue1View;

  private View rlNoValue2View;

  private View rlCompanyValue2View;

  private View rlTimesValue2View;

  private View rlExpireTimeValue2View;

  private View rlAmountValue2View;

  @UiThread
  public CarSecureInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each row in turn, and copied into the matching row field before it is
    // overwritten.
    View view;
    target.noValue1 = Utils.findRequiredViewAsType(source, R.id.noValue1, "field 'noValue1'", TextView.class);
    // The description names both the field and the click method, so a missing row is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.rl_noValue1, "field 'rl_noValue1' and method 'onClick'");
    // castView checks that the found row really is a RelativeLayout, so a layout change to another
    // view type fails here rather than later in the fragment.
    target.rl_noValue1 = Utils.castView(view, R.id.rl_noValue1, "field 'rl_noValue1'", RelativeLayout.class);
    rlNoValue1View = view;
    // DebouncingOnClickListener drops clicks that arrive while another click is still being
    // dispatched, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every row calls the same onClick, so the fragment must tell rows apart by the id of
        // clickedView.
        target.onClick(clickedView);
      }
    });
    target.companyValue1 = Utils.findRequiredViewAsType(source, R.id.companyValue1, "field 'companyValue1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_companyValue1, "field 'rl_companyValue1' and method 'onClick'");
    target.rl_companyValue1 = Utils.castView(view, R.id.rl_companyValue1, "field 'rl_companyValue1'", RelativeLayout.class);
    rlCompanyValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.timesValue1 = Utils.findRequiredViewAsType(source, R.id.timesValue1, "field 'timesValue1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_timesValue1, "field 'rl_timesValue1' and method 'onClick'");
    target.rl_timesValue1 = Utils.castView(view, R.id.rl_timesValue1, "field 'rl_timesValue1'", RelativeLayout.class);
    rlTimesValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.expireTimeValue1 = Utils.findRequiredViewAsType(source, R.id.expireTimeValue1, "field 'expireTimeValue1'", TextView.class);
    // The row's target field is named mRlExpireTimeValue1, not rl_expireTimeValue1, so the
    // description and the assignment use that field name while the id keeps the rl_ form.
    view = Utils.findRequiredView(source, R.id.rl_expireTimeValue1, "field 'mRlExpireTimeValue1' and method 'onClick'");
    target.mRlExpireTimeValue1 = Utils.castView(view, R.id.rl_expireTimeValue1, "field 'mRlExpireTimeValue1'", RelativeLayout.class);
    rlExpireTimeValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.amountValue1 = Utils.findRequiredViewAsType(source, R.id.amountValue1, "field 'amountValue1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_amountValue1, "field 'rl_amountValue1' and method 'onClick'");
    target.rl_amountValue1 = Utils.castView(view, R.id.rl_amountValue1, "field 'rl_amountValue1'", RelativeLayout.class);
    rlAmountValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Repeats the same find, cast, store and listen steps for the second group of rows, suffixed
    // 2.
    target.noValue2 = Utils.findRequiredViewAsType(source, R.id.noValue2, "field 'noValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_noValue2, "field 'rl_noValue2' and method 'onClick'");
    target.rl_noValue2 = Utils.castView(view, R.id.rl_noValue2, "field 'rl_noValue2'", RelativeLayout.class);
    rlNoValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.companyValue2 = Utils.findRequiredViewAsType(source, R.id.companyValue2, "field 'companyValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_companyValue2, "field 'rl_companyValue2' and method 'onClick'");
    target.rl_companyValue2 = Utils.castView(view, R.id.rl_companyValue2, "field 'rl_companyValue2'", RelativeLayout.class);
    rlCompanyValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.timesValue2 = Utils.findRequiredViewAsType(source, R.id.timesValue2, "field 'timesValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_timesValue2, "field 'rl_timesValue2' and method 'onClick'");
    target.rl_timesValue2 = Utils.castView(view, R.id.rl_timesValue2, "field 'rl_timesValue2'", RelativeLayout.class);
    rlTimesValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.expireTimeValue2 = Utils.findRequiredViewAsType(source, R.id.expireTimeValue2, "field 'expireTimeValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_expireTimeValue2, "field 'rl_expireTimeValue2' and method 'onClick'");
    target.rl_expireTimeValue2 = Utils.castView(view, R.id.rl_expireTimeValue2, "field 'rl_expireTimeValue2'", RelativeLayout.class);
    rlExpireTimeValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.amountValue2 = Utils.findRequiredViewAsType(source, R.id.amountValue2, "field 'amountValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_amountValue2, "field 'rl_amountValue2' and method 'onClick'");
    target.rl_amountValue2 = Utils.castView(view, R.id.rl_amountValue2, "field 'rl_amountValue2'", RelativeLayout.class);
    rlAmountValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields lets the view tree be released even while the fragment
    // object lives on.
    target.noValue1 = null;
    target.rl_noValue1 = null;
    target.companyValue1 = null;
    target.rl_companyValue1 = null;
    target.timesValue1 = null;
    target.rl_timesValue1 = null;
    target.expireTimeValue1 = null;
    target.mRlExpireTimeValue1 = null;
    target.amountValue1 = null;
    target.rl_amountValue1 = null;
    target.noValue2 = null;
    target.rl_noValue2 = null;
    target.companyValue2 = null;
    target.rl_companyValue2 = null;
    target.timesValue2 = null;
    target.rl_timesValue2 = null;
    target.expireTimeValue2 = null;
    target.rl_expireTimeValue2 = null;
    target.amountValue2 = null;
    target.rl_amountValue2 = null;

    // Each anonymous listener captures target, so removing it stops the row views from keeping the
    // fragment reachable.
    rlNoValue1View.setOnClickListener(null);
    rlNoValue1View = null;
    rlCompanyValue1View.setOnClickListener(null);
    rlCompanyValue1View = null;
    rlTimesValue1View.setOnClickListener(null);
    rlTimesValue1View = null;
    rlExpireTimeValue1View.setOnClickListener(null);
    rlExpireTimeValue1View = null;
    rlAmountValue1View.setOnClickListener(null);
    rlAmountValue1View = null;
    rlNoValue2View.setOnClickListener(null);
    rlNoValue2View = null;
    rlCompanyValue2View.setOnClickListener(null);
    rlCompanyValue2View = null;
    rlTimesValue2View.setOnClickListener(null);
    rlTimesValue2View = null;
    rlExpireTimeValue2View.setOnClickListener(null);
    rlExpireTimeValue2View = null;
    rlAmountValue2View.setOnClickListener(null);
    rlAmountValue2View = null;

    // Cleared last; a later call to unbind then fails the null check above.
    this.target = null;
  }
}
