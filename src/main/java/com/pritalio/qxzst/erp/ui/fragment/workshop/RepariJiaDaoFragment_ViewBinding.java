/*
 * Connects RepariJiaDaoFragment's bound fields to views in its layout and routes clicks on
 * leftButton, rightButton and the two arrow rows to the fragment's onClick. The constructor looks
 * up each view by id and assigns it to the matching target field. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind reverses all of this and may
 * run only once per binding.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;

public class RepariJiaDaoFragment_ViewBinding<T extends RepariJiaDaoFragment> implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on each of these views.
   */
  private View leftButtonView;

  private View rightButtonView;

  private View arrowDirectionView;

  private View arrowDirectionNewView;

  @UiThread
  public RepariJiaDaoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and names the field using the description string.
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.img_arrow_new = Utils.findRequiredViewAsType(source, R.id.img_arrow_new, "field 'img_arrow_new'", ImageView.class);
    View view;
    // leftButton is both a field and a click source, so it is found once, cast into the field,
    // remembered, and given a listener.
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onClick'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", Button.class);
    leftButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // target.onClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_leftContent = Utils.findRequiredViewAsType(source, R.id.tv_leftContent, "field 'tv_leftContent'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_leftContent_new = Utils.findRequiredViewAsType(source, R.id.tv_leftContent_new, "field 'tv_leftContent_new'", TextView.class);
    target.tv_count_new = Utils.findRequiredViewAsType(source, R.id.tv_count_new, "field 'tv_count_new'", TextView.class);
    target.listviewFS_ed = Utils.findRequiredViewAsType(source, R.id.listviewFS_ed, "field 'listviewFS_ed'", ListViewForScrollView.class);
    target.listviewFS_new = Utils.findRequiredViewAsType(source, R.id.listviewFS_new, "field 'listviewFS_new'", ListViewForScrollView.class);
    // The arrow rows have no field in the fragment; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_arrowDirection, "method 'onClick'");
    arrowDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrowDirection_new, "method 'onClick'");
    arrowDirectionNewView = view;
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
    // A second call to unbind finds target null and throws instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.img_arrow = null;
    target.img_arrow_new = null;
    target.leftButton = null;
    target.rightButton = null;
    target.tv_leftContent = null;
    target.tv_count = null;
    target.tv_leftContent_new = null;
    target.tv_count_new = null;
    target.listviewFS_ed = null;
    target.listviewFS_new = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    arrowDirectionView.setOnClickListener(null);
    arrowDirectionView = null;
    arrowDirectionNewView.setOnClickListener(null);
    arrowDirectionNewView = null;

    this.target = null;
  }
}
