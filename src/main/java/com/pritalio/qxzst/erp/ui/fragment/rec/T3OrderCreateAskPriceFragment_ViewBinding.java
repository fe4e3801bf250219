/*
 * Wires the inquiry fragment to its layout by looking up each field by id in the source view and
 * casting it to its widget type. The type, property and add-photo views get debounced click
 * listeners that forward to the fragment's onClick. These three clickable views are kept so unbind
 * can detach their listeners. Unbind also nulls the fragment's fields, and calling it a second
 * time throws IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3OrderCreateAskPriceFragment_ViewBinding<T extends T3OrderCreateAskPriceFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View materialTypeValueView;

  private View propValueView;

  private View addPhotoView;

  /**
   * Must run on the UI thread; if a required view is missing from source, the lookup fails, and
   * the quoted description names the field or method that needed it.
   */
  @UiThread
  public T3OrderCreateAskPriceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.materialTypeValue, "field 'materialTypeValue' and method 'onClick'");
    target.materialTypeValue = Utils.castView(view, R.id.materialTypeValue, "field 'materialTypeValue'", TextView.class);
    materialTypeValueView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandValue = Utils.findRequiredViewAsType(source, R.id.brandValue, "field 'brandValue'", TextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", TextView.class);
    target.tv_arriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arriveTime, "field 'tv_arriveTime'", TextView.class);
    target.formatValue = Utils.findRequiredViewAsType(source, R.id.formatValue, "field 'formatValue'", TextView.class);
    target.codeValue = Utils.findRequiredViewAsType(source, R.id.codeValue, "field 'codeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.propValue, "field 'propValue' and method 'onClick'");
    target.propValue = Utils.castView(view, R.id.propValue, "field 'propValue'", TextView.class);
    propValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countValue = Utils.findRequiredViewAsType(source, R.id.countValue, "field 'countValue'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.loadingEPC = Utils.findRequiredViewAsType(source, R.id.loadingEPC, "field 'loadingEPC'", TextView.class);
    // addPhoto has no field in the fragment, only a click handler, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.addPhoto, "method 'onClick'");
    addPhotoView = view;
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
    // Because target is set to null at the end, this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.materialTypeValue = null;
    target.brandValue = null;
    target.nameValue = null;
    target.tv_arriveTime = null;
    target.formatValue = null;
    target.codeValue = null;
    target.propValue = null;
    target.countValue = null;
    target.mGridView = null;
    target.loadingEPC = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the fragment.
    materialTypeValueView.setOnClickListener(null);
    materialTypeValueView = null;
    propValueView.setOnClickListener(null);
    propValueView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;

    this.target = null;
  }
}
