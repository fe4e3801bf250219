/*
 * Connects CarInsuranceQueryFragment's Butter Knife fields and click handler to views found under
 * the given root, and disconnects them again. The constructor looks up each required view by id,
 * casts it to the field's type and writes it straight into the target's package-private fields.
 * Four views also get a debouncing click listener that forwards to onViewClicked; those views are
 * kept here so unbind can detach the listeners. unbind nulls every field it set, which is why the
 * fragment's location callback checks mBtnNativePlate for null.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class CarInsuranceQueryFragment_ViewBinding<T extends CarInsuranceQueryFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View view2131296475;

    private View view2131298749;

    private View view2131297067;

    private View view2131296488;

    @UiThread
    public CarInsuranceQueryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
        target.mTxtQueryRemainNumber = Utils.findRequiredViewAsType(source, R.id.txt_query_remain_number, "field 'mTxtQueryRemainNumber'", AppCompatTextView.class);
        // The province button is looked up once and used both as a field and as a click source;
        // the description names both uses so a missing view reports each of them.
        View view = Utils.findRequiredView(source, R.id.btn_native_plate, "field 'mBtnNativePlate' and method 'onViewClicked'");
        target.mBtnNativePlate = Utils.castView(view, R.id.btn_native_plate, "field 'mBtnNativePlate'", AppCompatButton.class);
        view2131296475 = view;
        // Rapid repeated clicks collapse into one call of onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.plateNoValue0 = Utils.findRequiredViewAsType(source, R.id.plateNoValue0, "field 'plateNoValue0'", TextView.class);
        target.plateNoValue1 = Utils.findRequiredViewAsType(source, R.id.plateNoValue1, "field 'plateNoValue1'", TextView.class);
        target.plateNoValue2 = Utils.findRequiredViewAsType(source, R.id.plateNoValue2, "field 'plateNoValue2'", TextView.class);
        target.plateNoValue3 = Utils.findRequiredViewAsType(source, R.id.plateNoValue3, "field 'plateNoValue3'", TextView.class);
        target.plateNoValue4 = Utils.findRequiredViewAsType(source, R.id.plateNoValue4, "field 'plateNoValue4'", TextView.class);
        target.plateNoValue5 = Utils.findRequiredViewAsType(source, R.id.plateNoValue5, "field 'plateNoValue5'", TextView.class);
        target.plateNoValue6 = Utils.findRequiredViewAsType(source, R.id.plateNoValue6, "field 'plateNoValue6'", TextView.class);
        target.mEdtPlate = Utils.findRequiredViewAsType(source, R.id.edt_plate, "field 'mEdtPlate'", AppCompatEditText.class);
        // This view and the two below it are wired only for clicks and are not stored in any
        // fragment field.
        view = Utils.findRequiredView(source, R.id.txt_query_history, "method 'onViewClicked'");
        view2131298749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_plate_scan, "method 'onViewClicked'");
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
        view2131296488 = view;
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
        T target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTxtQueryRemainNumber = null;
        target.mBtnNativePlate = null;
        target.plateNoValue0 = null;
        target.plateNoValue1 = null;
        target.plateNoValue2 = null;
        target.plateNoValue3 = null;
        target.plateNoValue4 = null;
        target.plateNoValue5 = null;
        target.plateNoValue6 = null;
        target.mEdtPlate = null;

        // Detaching the listeners releases the anonymous classes, which each hold a reference to
        // target.
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131298749.setOnClickListener(null);
        view2131298749 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
    }
}
