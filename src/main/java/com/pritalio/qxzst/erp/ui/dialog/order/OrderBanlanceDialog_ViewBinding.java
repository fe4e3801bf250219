/*
 * Connects OrderBanlanceDialog's fields and buttons to a view tree. The constructor looks up five
 * TextViews by id and assigns them onto the target. It routes clicks on the left and right buttons
 * to target.onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and can succeed only once.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class OrderBanlanceDialog_ViewBinding<T extends OrderBanlanceDialog> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are cleared.
   */
  protected T target;

  /**
   * Both button views are kept so unbind can remove their listeners.
   */
  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public OrderBanlanceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type. The string names the field in the
    // error raised when it does not.
    target.shoudTakeValue = Utils.findRequiredViewAsType(source, R.id.shoudTakeValue, "field 'shoudTakeValue'", TextView.class);
    target.takeValue = Utils.findRequiredViewAsType(source, R.id.takeValue, "field 'takeValue'", TextView.class);
    target.zhaolingValue = Utils.findRequiredViewAsType(source, R.id.zhaolingValue, "field 'zhaolingValue'", TextView.class);
    target.handAmtValue = Utils.findRequiredViewAsType(source, R.id.handAmtValue, "field 'handAmtValue'", TextView.class);
    target.mTxtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_payWay, "field 'mTxtPayWay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'onClick'");
    leftButtonView = view;
    // The debouncing listener drops a click that arrives right after one was handled, so a double
    // tap does not post the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "method 'onClick'");
    rightButtonView = view;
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
    // A second call throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoudTakeValue = null;
    target.takeValue = null;
    target.zhaolingValue = null;
    target.handAmtValue = null;
    target.mTxtPayWay = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
