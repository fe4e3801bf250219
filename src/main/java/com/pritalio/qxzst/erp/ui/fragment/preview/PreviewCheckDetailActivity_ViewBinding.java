/*
 * Binds the check-detail screen's views to fields of the target activity and sends clicks on six
 * of them to the activity's one onViewClicked handler. The constructor looks up each required view
 * in the source hierarchy and casts it to its field's type. It also keeps its own reference to
 * every clickable view so that unbind can detach the listeners later. Construct it once on the UI
 * thread and unbind it once; a second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class PreviewCheckDetailActivity_ViewBinding<T extends PreviewCheckDetailActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled in. unbind sets it to null, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the five below it are kept only so unbind can remove each view's click
   * listener.
   */
  private View lytCheckStandardView;

  private View lytPhotoCountView;

  private View btnNormalView;

  private View txtBreakDownView;

  private View imgTakePhotoView;

  private View txtAttentionView;

  @UiThread
  public PreviewCheckDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // type; the quoted field name only appears in that error message.
    target.mTxtCheckStandard = Utils.findRequiredViewAsType(source, R.id.txt_check_standard, "field 'mTxtCheckStandard'", TextView.class);
    target.mLytStandardInput = Utils.findRequiredViewAsType(source, R.id.lyt_standard_input, "field 'mLytStandardInput'", RelativeLayout.class);
    target.mEdtStandard = Utils.findRequiredViewAsType(source, R.id.edt_standard, "field 'mEdtStandard'", EditText.class);
    target.mTxtLength = Utils.findRequiredViewAsType(source, R.id.txt_length, "field 'mTxtLength'", AppCompatTextView.class);
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // field and also kept for listener removal; the description names both field and method for
    // error reporting.
    View view = Utils.findRequiredView(source, R.id.lyt_check_standard, "field 'mLyCheckStandard' and method 'onViewClicked'");
    target.mLyCheckStandard = Utils.castView(view, R.id.lyt_check_standard, "field 'mLyCheckStandard'", FrameLayout.class);
    lytCheckStandardView = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the main thread
    // runs the re-enable it posts after the first, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view itself, so the activity must switch on its id to tell
        // the six sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewCheck = Utils.findRequiredViewAsType(source, R.id.recyclerView_check, "field 'mRecyclerViewCheck'", RecyclerView.class);
    target.mRecyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'mRecyclerViewItem'", RecyclerView.class);
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    target.mPhotoCount = Utils.findRequiredViewAsType(source, R.id.txt_photoCount, "field 'mPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_photoCount, "field 'mLytPhotoCount' and method 'onViewClicked'");
    target.mLytPhotoCount = Utils.castView(view, R.id.lyt_photoCount, "field 'mLytPhotoCount'", FrameLayout.class);
    lytPhotoCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_normal, "field 'mBtnNormal' and method 'onViewClicked'");
    target.mBtnNormal = Utils.castView(view, R.id.btn_normal, "field 'mBtnNormal'", Button.class);
    btnNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLytBottomBreak = Utils.findRequiredViewAsType(source, R.id.lyt_bottom_break, "field 'mLytBottomBreak'", LinearLayout.class);
    target.mLytCheck = Utils.findRequiredViewAsType(source, R.id.lyt_check, "field 'mLytCheck'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.txt_breakdown, "field 'mTxtBreakDown' and method 'onViewClicked'");
    target.mTxtBreakDown = Utils.castView(view, R.id.txt_breakdown, "field 'mTxtBreakDown'", TextView.class);
    txtBreakDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_take_photo and txt_attention have no field in the activity, so only their listener is
    // wired and unbind has no field to clear for them.
    view = Utils.findRequiredView(source, R.id.img_take_photo, "method 'onViewClicked'");
    imgTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_attention, "method 'onViewClicked'");
    txtAttentionView = view;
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
    // Copying to a local first lets the null check and the field clearing work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets it drop its references to the view tree.
    target.mTxtCheckStandard = null;
    target.mLytStandardInput = null;
    target.mEdtStandard = null;
    target.mTxtLength = null;
    target.mLyCheckStandard = null;
    target.mRecyclerViewCheck = null;
    target.mRecyclerViewItem = null;
    target.mImgPhoto = null;
    target.mPhotoCount = null;
    target.mLytPhotoCount = null;
    target.mBtnNormal = null;
    target.mLytBottomBreak = null;
    target.mLytCheck = null;
    target.mTxtBreakDown = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its views.
    lytCheckStandardView.setOnClickListener(null);
    lytCheckStandardView = null;
    lytPhotoCountView.setOnClickListener(null);
    lytPhotoCountView = null;
    btnNormalView.setOnClickListener(null);
    btnNormalView = null;
    txtBreakDownView.setOnClickListener(null);
    txtBreakDownView = null;
    imgTakePhotoView.setOnClickListener(null);
    imgTakePhotoView = null;
    txtAttentionView.setOnClickListener(null);
    txtAttentionView = null;

    // Clearing target last marks the bindings as gone, so the check above rejects any later call.
    this.target = null;
  }
}
