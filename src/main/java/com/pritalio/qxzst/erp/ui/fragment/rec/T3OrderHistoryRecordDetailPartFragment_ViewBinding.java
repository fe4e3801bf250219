/*
 * Connects T3OrderHistoryRecordDetailPartFragment to its inflated layout. The constructor looks up
 * each view the fragment uses, casts it and stores it in the fragment's fields. It then attaches
 * click listeners to eight layout ids, all forwarding to the fragment's single onClick. The
 * clickable views are kept in fields so that unbind can detach their listeners. Construction runs
 * on the UI thread once the layout exists. unbind may be called only once; afterwards the
 * fragment's view fields are null.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * T is the fragment type, so subclasses of the fragment can share this binding.
 */
public class T3OrderHistoryRecordDetailPartFragment_ViewBinding<T extends T3OrderHistoryRecordDetailPartFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  protected T target;

  /**
   * Each of these eight fields keeps one clickable layout view so that unbind can remove its
   * listener. Their order matches the lookups in the constructor.
   */
  private View view2131297355;

  private View view2131297461;

  private View view2131297353;

  private View view2131297460;

  private View view2131297352;

  private View view2131297459;

  private View view2131297354;

  private View view2131297356;

  @UiThread
  public T3OrderHistoryRecordDetailPartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception whose message includes the quoted field
    // description if the id is absent from source or the view has a different type.
    target.mTxtIncreaseReason = Utils.findRequiredViewAsType(source, R.id.txt_increaseReason, "field 'mTxtIncreaseReason'", TextView.class);
    target.mTxtInReason = Utils.findRequiredViewAsType(source, R.id.txt_inReason, "field 'mTxtInReason'", TextView.class);
    target.mTxtOutReason = Utils.findRequiredViewAsType(source, R.id.txt_outReason, "field 'mTxtOutReason'", TextView.class);
    target.mTxtImgIncrease = Utils.findRequiredViewAsType(source, R.id.txt_imgIncrease, "field 'mTxtImgIncrease'", TextView.class);
    target.mImgIncrease = Utils.findRequiredViewAsType(source, R.id.img_increase, "field 'mImgIncrease'", ImageView.class);
    target.mTxtImgIncreaseNum = Utils.findRequiredViewAsType(source, R.id.txt_imgIncreaseNum, "field 'mTxtImgIncreaseNum'", TextView.class);
    target.mTxtVideoIncrease = Utils.findRequiredViewAsType(source, R.id.txt_videoIncrease, "field 'mTxtVideoIncrease'", TextView.class);
    target.mImgVideoIncrease = Utils.findRequiredViewAsType(source, R.id.img_videoIncrease, "field 'mImgVideoIncrease'", ImageView.class);
    target.mTxtImgBefore = Utils.findRequiredViewAsType(source, R.id.txt_imgBefore, "field 'mTxtImgBefore'", TextView.class);
    target.mImgBefore = Utils.findRequiredViewAsType(source, R.id.img_Before, "field 'mImgBefore'", ImageView.class);
    target.mTxtImgBeforeNum = Utils.findRequiredViewAsType(source, R.id.txt_imgBeforeNum, "field 'mTxtImgBeforeNum'", TextView.class);
    target.mTxtVideoBefore = Utils.findRequiredViewAsType(source, R.id.txt_videoBefore, "field 'mTxtVideoBefore'", TextView.class);
    target.mImgVideoBefore = Utils.findRequiredViewAsType(source, R.id.img_videoBefore, "field 'mImgVideoBefore'", ImageView.class);
    target.mTxtImgAfter = Utils.findRequiredViewAsType(source, R.id.txt_imgAfter, "field 'mTxtImgAfter'", TextView.class);
    target.mImgAfter = Utils.findRequiredViewAsType(source, R.id.img_After, "field 'mImgAfter'", ImageView.class);
    target.mTxtImgAfterNum = Utils.findRequiredViewAsType(source, R.id.txt_imgAfterNum, "field 'mTxtImgAfterNum'", TextView.class);
    target.mTxtVideoAfter = Utils.findRequiredViewAsType(source, R.id.txt_videoAfter, "field 'mTxtVideoAfter'", TextView.class);
    target.mImgVideoAfter = Utils.findRequiredViewAsType(source, R.id.img_videoAfter, "field 'mImgVideoAfter'", ImageView.class);
    target.mTxtImgIn = Utils.findRequiredViewAsType(source, R.id.txt_imgIn, "field 'mTxtImgIn'", TextView.class);
    target.mImgIn = Utils.findRequiredViewAsType(source, R.id.img_In, "field 'mImgIn'", ImageView.class);
    target.mTxtImgInNum = Utils.findRequiredViewAsType(source, R.id.txt_imgInNum, "field 'mTxtImgInNum'", TextView.class);
    target.mTxtImgOut = Utils.findRequiredViewAsType(source, R.id.txt_imgOut, "field 'mTxtImgOut'", TextView.class);
    target.mImgOut = Utils.findRequiredViewAsType(source, R.id.img_Out, "field 'mImgOut'", ImageView.class);
    target.mTxtImgOutNum = Utils.findRequiredViewAsType(source, R.id.txt_imgOutNum, "field 'mTxtImgOutNum'", TextView.class);
    // view is reused as a temporary for each clickable layout and then saved to that layout's own
    // field.
    view = Utils.findRequiredView(source, R.id.lyt_imgIncrease, "method 'onClick'");
    view2131297355 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once. The clicked view is passed through so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_videoIncrease, "method 'onClick'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_imgBefore, "method 'onClick'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_videoBefore, "method 'onClick'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_imgAfter, "method 'onClick'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_videoAfter, "method 'onClick'");
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_imgIn, "method 'onClick'");
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the eight blocks; each block follows the same pattern of look up, store and
    // attach listener.
    view = Utils.findRequiredView(source, R.id.lyt_imgOut, "method 'onClick'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached; subclasses overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields releases the views, so the fragment holds none of them once
    // its layout is gone. The fragment must not touch these fields after unbind.
    target.mTxtIncreaseReason = null;
    target.mTxtInReason = null;
    target.mTxtOutReason = null;
    target.mTxtImgIncrease = null;
    target.mImgIncrease = null;
    target.mTxtImgIncreaseNum = null;
    target.mTxtVideoIncrease = null;
    target.mImgVideoIncrease = null;
    target.mTxtImgBefore = null;
    target.mImgBefore = null;
    target.mTxtImgBeforeNum = null;
    target.mTxtVideoBefore = null;
    target.mImgVideoBefore = null;
    target.mTxtImgAfter = null;
    target.mImgAfter = null;
    target.mTxtImgAfterNum = null;
    target.mTxtVideoAfter = null;
    target.mImgVideoAfter = null;
    target.mTxtImgIn = null;
    target.mImgIn = null;
    target.mTxtImgInNum = null;
    target.mTxtImgOut = null;
    target.mImgOut = null;
    target.mTxtImgOutNum = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise a
    // view would keep the fragment reachable.
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
