/*
 * Connects the fields and click handling of GoalSplitOrCreateDialog to views inside a given root
 * view, and undoes that connection in unbind. The constructor looks up each required view by id
 * and casts it into the target's field. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps a reference to that view so
 * the listener can be removed later. unbind clears the target's fields, detaches every listener
 * and drops the target, so it can run only once.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoalSplitOrCreateDialog_ViewBinding<T extends GoalSplitOrCreateDialog> implements Unbinder {
  /**
   * target is non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These nine view fields hold only the clickable views, so unbind can detach their listeners.
   * Five of them are also target fields. Close, save and the two add buttons are kept only here.
   */
  private View view2131298826;

  private View view2131298865;

  private View view2131298478;

  private View view2131298825;

  private View view2131296429;

  private View view2131297030;

  private View view2131297080;

  private View view2131296997;

  private View view2131296996;

  @UiThread
  public GoalSplitOrCreateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up as a plain View, then stored
    // and given a listener.
    View view;
    // If the id is absent or the view has another type, the lookup fails with an exception whose
    // message names the quoted field.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEdtTaskName = Utils.findRequiredViewAsType(source, R.id.edt_task_name, "field 'mEdtTaskName'", EditText.class);
    // The view is found first as a plain View, because the same instance is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_selectType, "field 'mTxtSelectType' and method 'onClick'");
    target.mTxtSelectType = Utils.castView(view, R.id.txt_selectType, "field 'mTxtSelectType'", TextView.class);
    view2131298826 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled a post queued by the first. A quick double tap therefore runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick, which has to tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    target.mEdtGoal = Utils.findRequiredViewAsType(source, R.id.edt_goal, "field 'mEdtGoal'", EditText.class);
    target.mEdtUnit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'mEdtUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_startTime, "field 'mTxtStartTime' and method 'onClick'");
    target.mTxtStartTime = Utils.castView(view, R.id.txt_startTime, "field 'mTxtStartTime'", TextView.class);
    view2131298865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_endTime, "field 'mTxtEndTime' and method 'onClick'");
    target.mTxtEndTime = Utils.castView(view, R.id.txt_endTime, "field 'mTxtEndTime'", TextView.class);
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    target.mFlowLayoutFuzeren = Utils.findRequiredViewAsType(source, R.id.flowLayout_fuzeren, "field 'mFlowLayoutFuzeren'", TagFlowLayout.class);
    target.mFlowLayoutCanyuren = Utils.findRequiredViewAsType(source, R.id.flowLayout_canyuren, "field 'mFlowLayoutCanyuren'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_selectTimeType, "field 'mTxtSelectTimeType' and method 'onClick'");
    target.mTxtSelectTimeType = Utils.castView(view, R.id.txt_selectTimeType, "field 'mTxtSelectTimeType'", TextView.class);
    view2131298825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTglDivideEqual = Utils.findRequiredViewAsType(source, R.id.tgl_divide_equal, "field 'mTglDivideEqual'", ToggleButton.class);
    target.mLytEqual = Utils.findRequiredViewAsType(source, R.id.lyt_equal, "field 'mLytEqual'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_course, "field 'mBtnCourse' and method 'onClick'");
    target.mBtnCourse = Utils.castView(view, R.id.btn_course, "field 'mBtnCourse'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No target field is bound for this view, only the onClick method. The reference below exists
    // solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save, "method 'onClick'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_fuzeren, "method 'onClick'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_canyuren, "method 'onClick'");
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, throws here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the dialog drop its references to the views once the bindings are
    // cleared.
    target.mTxtTitle = null;
    target.mEdtTaskName = null;
    target.mTxtSelectType = null;
    target.mEdtGoal = null;
    target.mEdtUnit = null;
    target.mTxtStartTime = null;
    target.mTxtEndTime = null;
    target.mEdtRemark = null;
    target.mFlowLayoutFuzeren = null;
    target.mFlowLayoutCanyuren = null;
    target.mTxtSelectTimeType = null;
    target.mTglDivideEqual = null;
    target.mLytEqual = null;
    target.mBtnCourse = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener and, through it, the target.
    view2131298826.setOnClickListener(null);
    view2131298826 = null;
    view2131298865.setOnClickListener(null);
    view2131298865 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
    view2131298825.setOnClickListener(null);
    view2131298825 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;

    // Clearing target last makes any later unbind fail the check at the top.
    this.target = null;
  }
}
