/*
 * Binds the five views of an OwnerVipAdapter.GroupViewHolder row to its fields by resource id, and
 * clears them again on unbind. The constructor looks each id up under the given source view and
 * casts the result to the field's type, failing if a view is missing. unbind sets the same fields
 * and the target to null, so a second call throws.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class OwnerVipAdapter$GroupViewHolder_ViewBinding<T extends OwnerVipAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OwnerVipAdapter$GroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.selectImg, "field 'selectImg'", ImageView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
    target.startEndTime = Utils.findRequiredViewAsType(source, R.id.startEndTime, "field 'startEndTime'", TextView.class);
    // moreImg is read from R.id.img_check, the same id the adapter uses as the message code when
    // this image is tapped.
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'moreImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.selectImg = null;
    target.itemPrice = null;
    target.startEndTime = null;
    target.moreImg = null;

    this.target = null;
  }
}
