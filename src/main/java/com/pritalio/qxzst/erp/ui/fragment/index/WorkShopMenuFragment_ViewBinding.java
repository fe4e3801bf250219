/*
 * Connects WorkShopMenuFragment's annotated fields and onClick method to the views in its inflated
 * layout. The constructor finds each required view by id, assigns the eight fields, and puts a
 * DebouncingOnClickListener on four views that forwards each click to target.onClick. Those four
 * views are kept in fields so unbind can detach their listeners. unbind then clears the target's
 * fields and drops target, so a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class WorkShopMenuFragment_ViewBinding<T extends WorkShopMenuFragment> implements Unbinder {
  protected T target;

  /**
   * Each field holds a view that received a click listener, so unbind can remove that listener
   * later.
   */
  private View view2131296399;

  private View view2131297201;

  private View view2131299071;

  private View view2131299091;

  @UiThread
  public WorkShopMenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.txt_manageOperation = Utils.findRequiredViewAsType(source, R.id.txt_manageOperation, "field 'txt_manageOperation'", TextView.class);
    target.txt_warehouseManage = Utils.findRequiredViewAsType(source, R.id.txt_warehouseManage, "field 'txt_warehouseManage'", TextView.class);
    target.txt_operationControl = Utils.findRequiredViewAsType(source, R.id.txt_operationControl, "field 'txt_operationControl'", TextView.class);
    target.txt_financeManage = Utils.findRequiredViewAsType(source, R.id.txt_financeManage, "field 'txt_financeManage'", TextView.class);
    target.txt_linggongNum = Utils.findRequiredViewAsType(source, R.id.txt_linggongNum, "field 'txt_linggongNum'", TextView.class);
    target.workingNum = Utils.findRequiredViewAsType(source, R.id.workingNum, "field 'workingNum'", TextView.class);
    target.waitingTestNum = Utils.findRequiredViewAsType(source, R.id.waitingTestNum, "field 'waitingTestNum'", TextView.class);
    // The register button serves both as a bound field and as a click source, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_Registe, "field 'mBtnRegiste' and method 'onClick'");
    target.mBtnRegiste = Utils.castView(view, R.id.btn_Registe, "field 'mBtnRegiste'", Button.class);
    view2131296399 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linggongButton, "method 'onClick'");
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixiuButton, "method 'onClick'");
    view2131299071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhijianButton, "method 'onClick'");
    view2131299091 = view;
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
    // Guards against a second unbind; bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_manageOperation = null;
    target.txt_warehouseManage = null;
    target.txt_operationControl = null;
    target.txt_financeManage = null;
    target.txt_linggongNum = null;
    target.workingNum = null;
    target.waitingTestNum = null;
    target.mBtnRegiste = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the fragment.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131299071.setOnClickListener(null);
    view2131299071 = null;
    view2131299091.setOnClickListener(null);
    view2131299091 = null;

    this.target = null;
  }
}
