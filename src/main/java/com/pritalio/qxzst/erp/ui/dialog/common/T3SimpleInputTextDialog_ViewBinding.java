/*
 * Assigns the dialog's leftText and rightText from views in source found by id, and nulls them
 * again in unbind.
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

public class T3SimpleInputTextDialog_ViewBinding<T extends T3SimpleInputTextDialog> implements Unbinder {
	protected T target;

	@UiThread
	public T3SimpleInputTextDialog_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, so the
		// layout must hold both views.
		target.leftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'leftText'", TextView.class);
		target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'",
				EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, since target is cleared at the end of the first.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.leftText = null;
		target.rightText = null;

		this.target = null;
	}
}
