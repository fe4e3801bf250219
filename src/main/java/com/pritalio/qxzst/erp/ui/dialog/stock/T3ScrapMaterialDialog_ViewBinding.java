/*
 * Connects T3ScrapMaterialDialog to its layout. The constructor looks up each annotated field by
 * id in the inflated view and casts it to the declared type. It also routes clicks on the
 * responsible-person and warehouse rows to the target's onClick. unbind reverses both steps and
 * may run only once.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3ScrapMaterialDialog_ViewBinding<T extends T3ScrapMaterialDialog> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the responsible-person row.
   */
  private View view2131297741;

  /**
   * Kept so unbind can detach the click listener from the warehouse row.
   */
  private View view2131297740;

  @UiThread
  public T3ScrapMaterialDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.txt_scrapMan = Utils.findRequiredViewAsType(source, R.id.txt_scrapMan, "field 'txt_scrapMan'", TextView.class);
    target.txt_stockNum = Utils.findRequiredViewAsType(source, R.id.txt_stockNum, "field 'txt_stockNum'", TextView.class);
    target.edt_scrapNum = Utils.findRequiredViewAsType(source, R.id.edt_scrapNum, "field 'edt_scrapNum'", TextView.class);
    target.txt_library = Utils.findRequiredViewAsType(source, R.id.txt_library, "field 'txt_library'", TextView.class);
    target.edt_scrapReason = Utils.findRequiredViewAsType(source, R.id.edt_scrapReason, "field 'edt_scrapReason'", TextView.class);
    target.txt_out = Utils.findRequiredViewAsType(source, R.id.txt_out, "field 'txt_out'", TextView.class);
    target.linear_bid = Utils.findRequiredViewAsType(source, R.id.linear_bid, "field 'linear_bid'", ViewGroup.class);
    target.edt_bid = Utils.findRequiredViewAsType(source, R.id.edt_bid, "field 'edt_bid'", TextView.class);
    target.txt_remark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.relative_scrapMan, "method 'onClick'");
    view2131297741 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_library, "method 'onClick'");
    view2131297740 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_scrapMan = null;
    target.txt_stockNum = null;
    target.edt_scrapNum = null;
    target.txt_library = null;
    target.edt_scrapReason = null;
    target.txt_out = null;
    target.linear_bid = null;
    target.edt_bid = null;
    target.txt_remark = null;
    target.mListView = null;

    // The listeners are detached so the row views no longer call back into the dialog.
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
  }
}
