/*
 * Connects CarDistributeFragment's map view, its six filter radio buttons and its radio group to
 * views found by id inside a source view, and releases them again. The constructor fills the
 * target's fields. unbind nulls those fields and then drops the target, so every binding is set
 * and cleared as one pair.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pritalio.qxzst.erp.R;

public class CarDistributeFragment_ViewBinding<T extends CarDistributeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarDistributeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
      target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
      target.rb_a = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'rb_a'", RadioButton.class);
      target.rb_b = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'rb_b'", RadioButton.class);
      target.rb_c = Utils.findRequiredViewAsType(source, R.id.rb_c, "field 'rb_c'", RadioButton.class);
      target.rb_d = Utils.findRequiredViewAsType(source, R.id.rb_d, "field 'rb_d'", RadioButton.class);
      target.rb_e = Utils.findRequiredViewAsType(source, R.id.rb_e, "field 'rb_e'", RadioButton.class);
      target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of writing to a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
      target.rb_all = null;
      target.rb_a = null;

      target.rb_b = null;
      target.rb_c = null;
      target.rb_d = null;
      target.rb_e = null;
      target.radioGroup = null;



    this.target = null;
  }
}
