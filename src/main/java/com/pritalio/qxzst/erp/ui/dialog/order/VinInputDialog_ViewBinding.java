/*
 * Binds the 17 VIN cell fields and the picture view of VinInputDialog by id, and clears them on
 * unbind. Cells map row by row: ids vin_text11 to vin_text13 go to text1 to text3, vin_text21 to
 * vin_text25 to text4 to text8, vin_text31 to vin_text33 to text9 to text11, and vin_text41 to
 * vin_text46 to text12 to text17.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class VinInputDialog_ViewBinding<T extends VinInputDialog> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and any later unbind call throws.
   */
  protected T target;

  /**
   * Each lookup is required, so a layout that lacks one of these ids, or holds another view type
   * there, fails here with the quoted field name in the message.
   */
  @UiThread
  public VinInputDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.vin_text11, "field 'text1'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.vin_text12, "field 'text2'", EditText.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.vin_text13, "field 'text3'", EditText.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.vin_text21, "field 'text4'", EditText.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.vin_text22, "field 'text5'", EditText.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.vin_text23, "field 'text6'", EditText.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.vin_text24, "field 'text7'", EditText.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.vin_text25, "field 'text8'", EditText.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.vin_text31, "field 'text9'", EditText.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.vin_text32, "field 'text10'", EditText.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.vin_text33, "field 'text11'", EditText.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.vin_text41, "field 'text12'", EditText.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.vin_text42, "field 'text13'", EditText.class);
    target.text14 = Utils.findRequiredViewAsType(source, R.id.vin_text43, "field 'text14'", EditText.class);
    target.text15 = Utils.findRequiredViewAsType(source, R.id.vin_text44, "field 'text15'", EditText.class);
    target.text16 = Utils.findRequiredViewAsType(source, R.id.vin_text45, "field 'text16'", EditText.class);
    target.text17 = Utils.findRequiredViewAsType(source, R.id.vin_text46, "field 'text17'", EditText.class);
    target.vinPicView = Utils.findRequiredViewAsType(source, R.id.vinPic, "field 'vinPicView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.text14 = null;
    target.text15 = null;
    target.text16 = null;
    target.text17 = null;
    target.vinPicView = null;

    this.target = null;
  }
}
