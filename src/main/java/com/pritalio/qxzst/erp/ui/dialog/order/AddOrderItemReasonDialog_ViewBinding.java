/*
 * Binds AddOrderItemReasonDialog's fields to views in its layout through ButterKnife. It also
 * routes taps on the photo tile, the video tile and the add button to the dialog's onClick. The
 * photo and video tiles are both fields and click targets, so each is looked up once and then
 * cast. The add button is kept only so its listener can be detached later. unbind clears every
 * field and listener, and it can run only once.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class AddOrderItemReasonDialog_ViewBinding<T extends AddOrderItemReasonDialog> implements Unbinder {
  protected T target;

  private View imgPhotoView;
  private View imgVideoView;
  private View ivAddView;

  @UiThread
  public AddOrderItemReasonDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.addDisText = Utils.findRequiredViewAsType(source, R.id.addDisText, "field 'addDisText'", TextView.class);
    target.manHour = Utils.findRequiredViewAsType(source, R.id.manHour, "field 'manHour'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_photo, "field 'mImgPhoto' and method 'onClick'");
    // The view already found for the click handler is cast to ImageView instead of being searched
    // for again.
    target.mImgPhoto = Utils.castView(view, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    imgPhotoView = view;
    // DebouncingOnClickListener drops quick repeated taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtPhotoCount = Utils.findRequiredViewAsType(source, R.id.txt_photoCount, "field 'mTxtPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Video, "field 'mImgVideo' and method 'onClick'");
    target.mImgVideo = Utils.castView(view, R.id.img_Video, "field 'mImgVideo'", ImageView.class);
    imgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtVideoCount = Utils.findRequiredViewAsType(source, R.id.txt_videoCount, "field 'mTxtVideoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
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
    // A second unbind sees the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addDisText = null;
    target.manHour = null;
    target.mImgPhoto = null;
    target.mTxtPhotoCount = null;
    target.mImgVideo = null;
    target.mTxtVideoCount = null;

    // Listeners are removed so that taps after unbinding cannot call onClick while the dialog's
    // view fields are null.
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    imgVideoView.setOnClickListener(null);
    imgVideoView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    this.target = null;
  }
}
