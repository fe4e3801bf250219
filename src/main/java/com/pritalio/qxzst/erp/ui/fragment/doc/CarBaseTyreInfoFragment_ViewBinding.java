/*
 * Binds twenty TextViews from a tyre layout into fields of a CarBaseTyreInfoFragment, and later
 * releases them. The constructor looks up each view by id under the given root and assigns it to
 * the matching field on the target. unbind nulls the same fields and drops the target. It is meant
 * to run once, after the constructor; a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * The type parameter lets the same binder fill the fields of any subclass of
 * CarBaseTyreInfoFragment.
 */
public class CarBaseTyreInfoFragment_ViewBinding<T extends CarBaseTyreInfoFragment> implements Unbinder {
    /**
     * The target is held until unbind runs; a null here marks the bindings as already cleared.
     */
    protected T target;

    /**
     * This must run on the UI thread. Each ButterKnife lookup throws if its id is absent under
     * source or the view is not a TextView, so a layout that lacks any one of the twenty ids fails
     * here.
     */
    @UiThread
    public CarBaseTyreInfoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The fields form four groups of five: Brand, Width, Flat and Size. Each group has the
        // same five prefixes: leftFont, rightFont, leftback, rightback and bak.
        target.leftFontBrand = Utils.findRequiredViewAsType(source, R.id.leftFontBrand, "field 'leftFontBrand'", TextView.class);
        target.rightFontBrand = Utils.findRequiredViewAsType(source, R.id.rightFontBrand, "field 'rightFontBrand'", TextView.class);
        target.leftbackBrand = Utils.findRequiredViewAsType(source, R.id.leftbackBrand, "field 'leftbackBrand'", TextView.class);
        target.rightbackBrand = Utils.findRequiredViewAsType(source, R.id.rightbackBrand, "field 'rightbackBrand'", TextView.class);
        target.bakBrand = Utils.findRequiredViewAsType(source, R.id.bakBrand, "field 'bakBrand'", TextView.class);
        target.leftFontWidth = Utils.findRequiredViewAsType(source, R.id.leftFontWidth, "field 'leftFontWidth'", TextView.class);
        target.rightFontWidth = Utils.findRequiredViewAsType(source, R.id.rightFontWidth, "field 'rightFontWidth'", TextView.class);
        target.leftbackWidth = Utils.findRequiredViewAsType(source, R.id.leftbackWidth, "field 'leftbackWidth'", TextView.class);
        target.rightbackWidth = Utils.findRequiredViewAsType(source, R.id.rightbackWidth, "field 'rightbackWidth'", TextView.class);
        target.bakWidth = Utils.findRequiredViewAsType(source, R.id.bakWidth, "field 'bakWidth'", TextView.class);
        target.leftFontFlat = Utils.findRequiredViewAsType(source, R.id.leftFontFlat, "field 'leftFontFlat'", TextView.class);
        target.rightFontFlat = Utils.findRequiredViewAsType(source, R.id.rightFontFlat, "field 'rightFontFlat'", TextView.class);
        target.leftbackFlat = Utils.findRequiredViewAsType(source, R.id.leftbackFlat, "field 'leftbackFlat'", TextView.class);
        target.rightbackFlat = Utils.findRequiredViewAsType(source, R.id.rightbackFlat, "field 'rightbackFlat'", TextView.class);
        target.bakFlat = Utils.findRequiredViewAsType(source, R.id.bakFlat, "field 'bakFlat'", TextView.class);
        target.leftFontSize = Utils.findRequiredViewAsType(source, R.id.leftFontSize, "field 'leftFontSize'", TextView.class);
        target.rightFontSize = Utils.findRequiredViewAsType(source, R.id.rightFontSize, "field 'rightFontSize'", TextView.class);
        target.leftbackSize = Utils.findRequiredViewAsType(source, R.id.leftbackSize, "field 'leftbackSize'", TextView.class);
        target.rightbackSize = Utils.findRequiredViewAsType(source, R.id.rightbackSize, "field 'rightbackSize'", TextView.class);
        target.bakSize = Utils.findRequiredViewAsType(source, R.id.bakSize, "field 'bakSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checking first makes a second unbind fail loudly instead of silently nulling fields on a
        // fragment that no longer belongs to this binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field lets the views be garbage-collected once the fragment's view is
        // gone, even while the fragment itself lives on.
        target.leftFontBrand = null;
        target.rightFontBrand = null;
        target.leftbackBrand = null;
        target.rightbackBrand = null;
        target.bakBrand = null;
        target.leftFontWidth = null;
        target.rightFontWidth = null;
        target.leftbackWidth = null;
        target.rightbackWidth = null;
        target.bakWidth = null;
        target.leftFontFlat = null;
        target.rightFontFlat = null;
        target.leftbackFlat = null;
        target.rightbackFlat = null;
        target.bakFlat = null;
        target.leftFontSize = null;
        target.rightFontSize = null;
        target.leftbackSize = null;
        target.rightbackSize = null;
        target.bakSize = null;

        // Dropping the target is what makes the guard above throw on any later call.
        this.target = null;
    }
}
