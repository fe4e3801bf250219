/*
 * Binds the views of T4TroubleInputDialog by id onto its fields, routes taps on the record image
 * to its onClick, and undoes all of this on unbind. Each lookup is required, so a missing view or
 * one of another type fails at bind time, with the quoted field name in the message.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.VoiceLineView;

public class T4TroubleInputDialog_ViewBinding<T extends T4TroubleInputDialog> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener installed below.
   */
  private View imgRecordView;

  @UiThread
  public T4TroubleInputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdtTrouble = Utils.findRequiredViewAsType(source, R.id.edt_trouble, "field 'mEdtTrouble'", EditText.class);
    target.mVoiceView = Utils.findRequiredViewAsType(source, R.id.voiceView, "field 'mVoiceView'", VoiceLineView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLytStartRecord = Utils.findRequiredViewAsType(source, R.id.lyt_startRecord, "field 'mLytStartRecord'", LinearLayout.class);
    target.mLytStopRecord = Utils.findRequiredViewAsType(source, R.id.lyt_stopRecord, "field 'mLytStopRecord'", LinearLayout.class);
    target.mTxtTimeLen = Utils.findRequiredViewAsType(source, R.id.txt_timeLen, "field 'mTxtTimeLen'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.img_record, "method 'onClick'");
    imgRecordView = view;
    // The debouncing listener drops taps that follow too closely on the last one, so a quick
    // double tap cannot toggle recording twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtTrouble = null;
    target.mVoiceView = null;
    target.mRecyclerView = null;
    target.mLytStartRecord = null;
    target.mLytStopRecord = null;
    target.mTxtTimeLen = null;

    imgRecordView.setOnClickListener(null);
    imgRecordView = null;

    this.target = null;
  }
}
