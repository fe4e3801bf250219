/*
 * Connects views found under a root view to fields of an AddWashCarFragment and sends clicks from
 * four of those views to the fragment's onClick. The constructor looks up each view by id inside
 * source, assigns it to the matching target field and attaches the click listeners. unbind
 * reverses this by clearing the fields and detaching the listeners. The constructor must run
 * before the fragment reads any bound field. unbind may run only once per instance, because it
 * nulls target at the end and a second call then throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class AddWashCarFragment_ViewBinding<T extends AddWashCarFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the customSourceLayout view; the
     * other three view fields play the same role for confirmButton, carModelDialogLayout and
     * saoCarButton.
     */
    private View view2131296660;

    private View view2131296622;

    private View view2131296552;

    private View view2131297826;

    @UiThread
    public AddWashCarFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing
        // under source or the view has another type, so a layout that drops one of these ids fails
        // at binding time rather than later.
        target.customSource = Utils.findRequiredViewAsType(source, R.id.customSource, "field 'customSource'", TextView.class);
        target.plateNativeValue = Utils.findRequiredViewAsType(source, R.id.plateNativeValue, "field 'plateNativeValue'", TextView.class);
        target.plateNoValue0 = Utils.findRequiredViewAsType(source, R.id.plateNoValue0, "field 'plateNoValue0'", TextView.class);
        target.plateNoValue1 = Utils.findRequiredViewAsType(source, R.id.plateNoValue1, "field 'plateNoValue1'", TextView.class);
        target.plateNoValue2 = Utils.findRequiredViewAsType(source, R.id.plateNoValue2, "field 'plateNoValue2'", TextView.class);
        target.plateNoValue3 = Utils.findRequiredViewAsType(source, R.id.plateNoValue3, "field 'plateNoValue3'", TextView.class);
        target.plateNoValue4 = Utils.findRequiredViewAsType(source, R.id.plateNoValue4, "field 'plateNoValue4'", TextView.class);
        target.plateNoValue5 = Utils.findRequiredViewAsType(source, R.id.plateNoValue5, "field 'plateNoValue5'", TextView.class);
        target.plateNoValue6 = Utils.findRequiredViewAsType(source, R.id.plateNoValue6, "field 'plateNoValue6'", TextView.class);
        target.customName = Utils.findRequiredViewAsType(source, R.id.customName, "field 'customName'", TextView.class);
        target.customPhone = Utils.findRequiredViewAsType(source, R.id.customPhone, "field 'customPhone'", TextView.class);
        target.carModel = Utils.findRequiredViewAsType(source, R.id.carModel, "field 'carModel'", TextView.class);
        // customSourceLayout is both a bound field and a click source, so its view is fetched once
        // untyped, cast to ViewGroup for the field and kept untyped for the listener.
        view = Utils.findRequiredView(source, R.id.customSourceLayout, "field 'customSourceLayout' and method 'onClick'");
        target.customSourceLayout = Utils.castView(view, R.id.customSourceLayout, "field 'customSourceLayout'", ViewGroup.class);
        view2131296660 = view;
        // All four listeners pass the clicked view to the same target.onClick, so that method must
        // tell the sources apart by the view, for example by its id; the debouncing wrapper
        // filters out rapid repeat clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
        target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
        target.mRgVehicleType = Utils.findRequiredViewAsType(source, R.id.rg_vehicle_type, "field 'mRgVehicleType'", RadioGroup.class);
        target.mTxtCompantOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_company_owner_name, "field 'mTxtCompantOwnerName'", TextView.class);
        target.mTxtCompantOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_company_owner_phone, "field 'mTxtCompantOwnerPhone'", TextView.class);
        // confirmButton, carModelDialogLayout and saoCarButton get only click listeners and no
        // target field, so the fragment reaches them only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carModelDialogLayout, "method 'onClick'");
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saoCarButton, "method 'onClick'");
        view2131297826 = view;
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
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.customSource = null;
        target.plateNativeValue = null;
        target.plateNoValue0 = null;
        target.plateNoValue1 = null;
        target.plateNoValue2 = null;
        target.plateNoValue3 = null;
        target.plateNoValue4 = null;
        target.plateNoValue5 = null;
        target.plateNoValue6 = null;
        target.customName = null;
        target.customPhone = null;
        target.carModel = null;
        target.customSourceLayout = null;
        target.mRbPersonal = null;
        target.mRbCompany = null;
        target.mRgVehicleType = null;
        target.mTxtCompantOwnerName = null;
        target.mTxtCompantOwnerPhone = null;

        // Detaching the listeners drops the anonymous classes' reference to target, so these views
        // no longer keep the fragment reachable through them.
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131297826.setOnClickListener(null);
        view2131297826 = null;

        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
