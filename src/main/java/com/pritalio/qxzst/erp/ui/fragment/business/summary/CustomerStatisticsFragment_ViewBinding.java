/*
 * Butter Knife view binding for CustomerStatisticsFragment. The constructor finds the six
 * TextViews in the source view by id and assigns them to the fragment's fields, checking each
 * one's type. unbind sets those fields to null and drops the fragment reference, so each binding
 * can be unbound only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class CustomerStatisticsFragment_ViewBinding<T extends CustomerStatisticsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerStatisticsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view is not a TextView.
    target.mTxtNewCustomer = Utils.findRequiredViewAsType(source, R.id.txt_new_customer, "field 'mTxtNewCustomer'", TextView.class);
    target.mTxtBeginCustomer = Utils.findRequiredViewAsType(source, R.id.txt_begin_customer, "field 'mTxtBeginCustomer'", TextView.class);
    target.mTxtEndCustomer = Utils.findRequiredViewAsType(source, R.id.txt_end_customer, "field 'mTxtEndCustomer'", TextView.class);
    target.mTxtNewMember = Utils.findRequiredViewAsType(source, R.id.txt_new_member, "field 'mTxtNewMember'", TextView.class);
    target.mTxtBeginMember = Utils.findRequiredViewAsType(source, R.id.txt_begin_member, "field 'mTxtBeginMember'", TextView.class);
    target.mTxtEndMember = Utils.findRequiredViewAsType(source, R.id.txt_end_member, "field 'mTxtEndMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtNewCustomer = null;
    target.mTxtBeginCustomer = null;
    target.mTxtEndCustomer = null;
    target.mTxtNewMember = null;
    target.mTxtBeginMember = null;
    target.mTxtEndMember = null;

    // Clearing the reference stops the binding from holding the fragment after unbind.
    this.target = null;
  }
}
