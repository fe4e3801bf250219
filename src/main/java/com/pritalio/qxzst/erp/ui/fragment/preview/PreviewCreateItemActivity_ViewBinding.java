/*
 * Binds the create-item screen's four views to the activity's fields and sends clicks on the
 * category label and the confirm button to onViewClicked through debouncing listeners. Both
 * clickable views are kept so unbind can clear the fields, detach both listeners and drop the
 * target. A second unbind throws IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class PreviewCreateItemActivity_ViewBinding<T extends PreviewCreateItemActivity> implements Unbinder {
  protected T target;

  private View txtItemSplitView;

  private View btnCommonView;

  @UiThread
  public PreviewCreateItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This throws if txt_item_split is missing from source. The view is then cast into the field
    // and also kept for removing its listener.
    View view = Utils.findRequiredView(source, R.id.txt_item_split, "field 'mTxtItemSplit' and method 'onViewClicked'");
    target.mTxtItemSplit = Utils.castView(view, R.id.txt_item_split, "field 'mTxtItemSplit'", TextView.class);
    txtItemSplitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtItemName = Utils.findRequiredViewAsType(source, R.id.edt_item_name, "field 'mEdtItemName'", EditText.class);
    target.mEdtTimeFree = Utils.findRequiredViewAsType(source, R.id.edt_time_free, "field 'mEdtTimeFree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_common, "field 'mBtnCommon' and method 'onViewClicked'");
    target.mBtnCommon = Utils.castView(view, R.id.btn_common, "field 'mBtnCommon'", Button.class);
    btnCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtItemSplit = null;
    target.mEdtItemName = null;
    target.mEdtTimeFree = null;
    target.mBtnCommon = null;

    // Detaching the listeners matters because each one holds the activity through the captured
    // target.
    txtItemSplitView.setOnClickListener(null);
    txtItemSplitView = null;
    btnCommonView.setOnClickListener(null);
    btnCommonView = null;

    this.target = null;
  }
}
