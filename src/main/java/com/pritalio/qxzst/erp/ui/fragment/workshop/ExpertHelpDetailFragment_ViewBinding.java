/*
 * Binds ExpertHelpDetailFragment's annotated views. The constructor looks up each view in source
 * by id, casts it and assigns it to the fragment's field, failing if a required view is absent.
 * The three proof images and the call button also get a debouncing click listener that forwards to
 * target.onClick. unbind reverses this: it nulls every field, clears the four listeners and drops
 * target, so a second unbind throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ExpertHelpDetailFragment_ViewBinding<T extends ExpertHelpDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept apart from target's fields so that unbind can still clear their
   * listeners after those fields are nulled.
   */
  private View industryProveImgView;
  private View takePhoneButtonView;
  private View prizeImgView;
  private View workProveImgView;

  @UiThread
  public ExpertHelpDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.expertName = Utils.findRequiredViewAsType(source, R.id.expertName, "field 'expertName'", TextView.class);
    target.jobValue = Utils.findRequiredViewAsType(source, R.id.jobValue, "field 'jobValue'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.recommondValue = Utils.findRequiredViewAsType(source, R.id.recommondValue, "field 'recommondValue'", TextView.class);
    target.priceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'priceValue'", TextView.class);
    target.industryText = Utils.findRequiredViewAsType(source, R.id.industryText, "field 'industryText'", TextView.class);
    target.workText = Utils.findRequiredViewAsType(source, R.id.workText, "field 'workText'", TextView.class);
    target.prizeText = Utils.findRequiredViewAsType(source, R.id.prizeText, "field 'prizeText'", TextView.class);
    target.serviceInx = Utils.findRequiredViewAsType(source, R.id.serviceInx, "field 'serviceInx'", TextView.class);
    target.technicalInx = Utils.findRequiredViewAsType(source, R.id.technicalInx, "field 'technicalInx'", TextView.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", TextView.class);
    target.expMemo = Utils.findRequiredViewAsType(source, R.id.expMemo, "field 'expMemo'", TextView.class);
    // Clickable views are found and cast in two steps because the same view also gets a listener.
    // The description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.industryProveImg, "field 'industryProveImg' and method 'onClick'");
    target.industryProveImg = Utils.castView(view, R.id.industryProveImg, "field 'industryProveImg'", ImageView.class);
    industryProveImgView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards the
    // rest to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workProveImg, "field 'workProveImg' and method 'onClick'");
    target.workProveImg = Utils.castView(view, R.id.workProveImg, "field 'workProveImg'", ImageView.class);
    workProveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prizeImg, "field 'prizeImg' and method 'onClick'");
    target.prizeImg = Utils.castView(view, R.id.prizeImg, "field 'prizeImg'", ImageView.class);
    prizeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoneButton, "field 'takePhoneButton' and method 'onClick'");
    target.takePhoneButton = Utils.castView(view, R.id.takePhoneButton, "field 'takePhoneButton'", ImageButton.class);
    takePhoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are nulled, the fragment no longer holds its views, and any later use of
    // them meets null.
    target.head_img = null;
    target.expertName = null;
    target.jobValue = null;
    target.company = null;
    target.recommondValue = null;
    target.priceValue = null;
    target.industryText = null;
    target.workText = null;
    target.prizeText = null;
    target.serviceInx = null;
    target.technicalInx = null;
    target.workType = null;
    target.expMemo = null;
    target.industryProveImg = null;
    target.workProveImg = null;
    target.prizeImg = null;
    target.takePhoneButton = null;

    // Listeners are removed through the saved views, since target's fields are already null.
    industryProveImgView.setOnClickListener(null);
    industryProveImgView = null;
    workProveImgView.setOnClickListener(null);
    workProveImgView = null;
    prizeImgView.setOnClickListener(null);
    prizeImgView = null;
    takePhoneButtonView.setOnClickListener(null);
    takePhoneButtonView = null;

    // Cleared last, marking the binding as done.
    this.target = null;
  }
}
