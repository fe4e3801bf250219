/*
 * Binds the cameraView view into a CaptureRecordActivity's mCameraView field and clears it again
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.pritalio.qxzst.erp.R;

public class CaptureRecordActivity_ViewBinding<T extends CaptureRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaptureRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a JCameraView.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCameraView = null;

    this.target = null;
  }
}
