/*
 * Connects T3NewMaterialActivity to its layout. The constructor looks up each view by id, stores
 * it in the matching activity field, and attaches click listeners that forward to target.onClick
 * for the finish button, the category row and the property row. unbind reverses this by clearing
 * the fields and listeners so the views no longer reference the activity. It must be called
 * exactly once, after the constructor.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3NewMaterialActivity_ViewBinding<T extends T3NewMaterialActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listeners attached here.
     */
    private View viewSingleButton;
    private View viewLlType;
    private View viewLlProperty;

    @UiThread
    public T3NewMaterialActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the layout lacks the id or the
        // view has a different type.
        target.tv_Type = Utils.findRequiredViewAsType(source, R.id.tv_Type, "field 'tv_Type'", TextView.class);
        target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_Brand, "field 'et_brand'", EditText.class);
        target.et_Price= Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'et_Price'", EditText.class);
        target.et_spec= Utils.findRequiredViewAsType(source, R.id.et_Spec, "field 'et_spec'", EditText.class);
        target.et_Code= Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_name'", EditText.class);
        target.tv_Property= Utils.findRequiredViewAsType(source, R.id.tv_Property, "field 'tv_Property'", TextView.class);
        target.et_carType= Utils.findRequiredViewAsType(source, R.id.et_carType, "field 'et_carType'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.singleButton, "field 'btn_finish' and method 'onClick'");
        target.btn_finish = Utils.castView(view, R.id.singleButton, "field 'btn_finish'", Button.class);
        viewSingleButton = view;
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap on finish does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The row has no field of its own; only its click is bound.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        viewLlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.ll_Property, "method 'onClick'");
        viewLlProperty = view;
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_Type = null;
        target.et_brand = null;
        target.et_Price=null;
        target.et_spec=null;
        target.et_Code=null;
        target.et_name = null;
        target.tv_Property=null;
        target.et_carType=null;
        target.btn_finish = null;

        viewSingleButton.setOnClickListener(null);
        viewSingleButton = null;

        viewLlType.setOnClickListener(null);
        viewLlType = null;

        viewLlProperty.setOnClickListener(null);
        viewLlProperty=null;

        // Cleared last so that the null check above catches any repeated call.
        this.target = null;
    }
}
