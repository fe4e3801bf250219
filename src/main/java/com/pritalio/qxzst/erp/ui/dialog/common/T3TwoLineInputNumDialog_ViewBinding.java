/*
 * Assigns the four label and input views of T3TwoLineInputNumDialog from source by id, and clears
 * them in unbind so the dialog no longer holds them.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3TwoLineInputNumDialog_ViewBinding<T extends T3TwoLineInputNumDialog> implements Unbinder {
	protected T target;

	@UiThread
	public T3TwoLineInputNumDialog_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if its id is absent from the layout or has another view type, so the
		// layout must declare all four ids.
		target.mLeftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'mLeftText'", TextView.class);
		target.mRightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'mRightText'",
				EditText.class);
		target.mLeftText2 = Utils.findRequiredViewAsType(source, R.id.leftText2, "field 'mLeftText2'", TextView.class);
		target.mRightText2 = Utils.findRequiredViewAsType(source, R.id.rightText2, "field 'mRightText2'",
				EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) {
			// Calling unbind twice throws, because target is set to null at the end.
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mLeftText = null;
		target.mRightText = null;
		target.mLeftText2 = null;
		target.mRightText2 = null;

		this.target = null;
	}
}
