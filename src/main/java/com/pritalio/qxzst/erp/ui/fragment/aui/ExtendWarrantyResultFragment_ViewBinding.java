/*
 * Binds the views of an inflated layout onto fields of an ExtendWarrantyResultFragment and routes
 * clicks on seven of them to the fragment's single onViewClicked method, then undoes both in
 * unbind. The constructor looks up each view in source by resource id, casts it to the field's
 * type and stores it on the target. The seven clickable views are also kept in this object's own
 * fields, so unbind can later detach their listeners. unbind must run once, after the constructor;
 * a second call throws, because the target reference is cleared at its end.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;

/**
 * Generic over T so the same binding also fills the inherited fields of subclasses of
 * ExtendWarrantyResultFragment.
 */
public class ExtendWarrantyResultFragment_ViewBinding<T extends ExtendWarrantyResultFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled; it is set to null at the end of unbind, and that null is
     * what marks the bindings as cleared.
     */
    protected T target;
    /**
     * These seven fields hold the clickable views only so that unbind can remove their listeners;
     * each is assigned once in the constructor, together with the matching target field.
     */
    private View view2131298776;
    private View view2131297034;
    private View view2131297054;
    private View view2131297059;
    private View view2131297012;
    private View view2131297093;
    private View view2131296511;

    @UiThread
    public ExtendWarrantyResultFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", RelativeLayout.class);
        target.txt_baoqi = Utils.findRequiredViewAsType(source, R.id.txt_baoqi, "field 'txt_baoqi'", AppCompatTextView.class);
        target.txt_mianpei = Utils.findRequiredViewAsType(source, R.id.txt_mianpei, "field 'txt_mianpei'", AppCompatTextView.class);
        target.txt_peixian = Utils.findRequiredViewAsType(source, R.id.txt_peixian, "field 'txt_peixian'", AppCompatTextView.class);
        target.mTxtPlateNo = Utils.findRequiredViewAsType(source, R.id.txt_plateNo, "field 'mTxtPlateNo'", AppCompatTextView.class);
        target.mTxtVin = Utils.findRequiredViewAsType(source, R.id.txt_vin, "field 'mTxtVin'", AppCompatTextView.class);
        target.mTxtCarModel = Utils.findRequiredViewAsType(source, R.id.txt_carModel, "field 'mTxtCarModel'", AppCompatTextView.class);
        // Clickable views are found as a plain View and then cast, because the same reference is
        // stored both on the target and in this object for unbind.
        View view = Utils.findRequiredView(source, R.id.txt_register_time, "field 'mTxtRegisterTime' and method 'onViewClicked'");
        target.mTxtRegisterTime = Utils.castView(view, R.id.txt_register_time, "field 'mTxtRegisterTime'", AppCompatTextView.class);
        view2131298776 = view;
        // The debouncing listener ignores a repeated click that arrives before the first has been
        // handled, so a double tap calls onViewClicked once; all seven listeners call the same
        // method, which receives the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtKm = Utils.findRequiredViewAsType(source, R.id.edt_km, "field 'mEdtKm'", AppCompatEditText.class);
        target.mEdtOwnerName = Utils.findRequiredViewAsType(source, R.id.edt_ownerName, "field 'mEdtOwnerName'", AppCompatEditText.class);
        target.mEdtOwnerPhone = Utils.findRequiredViewAsType(source, R.id.edt_ownerPhone, "field 'mEdtOwnerPhone'", AppCompatEditText.class);

        target.edt_baofei = Utils.findRequiredViewAsType(source, R.id.edt_baofei, "field 'edt_baofei'", AppCompatEditText.class);
        target.radio_you_status = Utils.findRequiredViewAsType(source, R.id.radio_you_status, "field 'radio_you_status'", RadioGroup.class);
        target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", AppCompatEditText.class);

        target.mTxtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'mTxtReason'", AppCompatTextView.class);


        // The local variable view is reused for each clickable lookup, so each result is copied
        // into its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.img_driving, "field 'mImgDriving' and method 'onViewClicked'");
        target.mImgDriving = Utils.castView(view, R.id.img_driving, "field 'mImgDriving'", AllRoundImageView.class);
        view2131297034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_mileage, "field 'mImgMileage' and method 'onViewClicked'");
        target.mImgMileage = Utils.castView(view, R.id.img_mileage, "field 'mImgMileage'", AllRoundImageView.class);
        view2131297054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_oil, "field 'mImgOil' and method 'onViewClicked'");
        target.mImgOil = Utils.castView(view, R.id.img_oil, "field 'mImgOil'", AllRoundImageView.class);
        view2131297059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_aui_car, "field 'mImgAuiCar' and method 'onViewClicked'");
        target.mImgAuiCar = Utils.castView(view, R.id.img_aui_car, "field 'mImgAuiCar'", AllRoundImageView.class);
        view2131297012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_statements, "field 'mImgStatements' and method 'onViewClicked'");
        target.mImgStatements = Utils.castView(view, R.id.img_statements, "field 'mImgStatements'", AllRoundImageView.class);
        view2131297093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button goes to the same onViewClicked handler as the image views, passing
        // itself as the argument.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These label views are bound without listeners, so clicks on them do not reach
        // onViewClicked.
        target.mTxtDriving = Utils.findRequiredViewAsType(source, R.id.txt_driving, "field 'mTxtDriving'", AppCompatTextView.class);
        target.mTxtMileage = Utils.findRequiredViewAsType(source, R.id.txt_mileage, "field 'mTxtMileage'", AppCompatTextView.class);
        target.mTxtOil = Utils.findRequiredViewAsType(source, R.id.txt_oil, "field 'mTxtOil'", AppCompatTextView.class);
        target.mTxtAuiCar = Utils.findRequiredViewAsType(source, R.id.txt_aui_car, "field 'mTxtAuiCar'", AppCompatTextView.class);
        target.mTxtStatements = Utils.findRequiredViewAsType(source, R.id.txt_statements, "field 'mTxtStatements'", AppCompatTextView.class);
        target.tong_status = Utils.findRequiredViewAsType(source, R.id.tong_status, "field 'tong_status'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of reaching the already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.look = null;
        target.txt_baoqi = null;
        target.txt_mianpei = null;
        target.txt_peixian = null;
        target.mTxtPlateNo = null;
        target.mTxtVin = null;
        target.mTxtCarModel = null;
        target.mTxtRegisterTime = null;
        target.mEdtKm = null;
        target.mEdtOwnerName = null;
        target.mEdtOwnerPhone = null;
        target.edt_baofei = null;
        target.radio_you_status = null;
        target.txt_phone = null;
        target.mTxtReason = null;
        target.mImgDriving = null;
        target.mImgMileage = null;
        target.mImgOil = null;
        target.mImgAuiCar = null;
        target.mImgStatements = null;
        target.mBtnSubmit = null;
        target.mTxtDriving = null;
        target.mTxtMileage = null;
        target.mTxtOil = null;
        target.mTxtAuiCar = null;
        target.mTxtStatements = null;
        target.tong_status = null;

        // Listeners are removed before the references are dropped, because once a field is null
        // the view can no longer be reached from here; the anonymous listeners capture target, so
        // the views would otherwise keep the fragment reachable.
        view2131298776.setOnClickListener(null);
        view2131298776 = null;
        view2131297034.setOnClickListener(null);
        view2131297034 = null;
        view2131297054.setOnClickListener(null);
        view2131297054 = null;
        view2131297059.setOnClickListener(null);
        view2131297059 = null;
        view2131297012.setOnClickListener(null);
        view2131297012 = null;
        view2131297093.setOnClickListener(null);
        view2131297093 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;

        // Cleared last, because this null is what the check at the top of the next unbind tests.
        this.target = null;
    }
}
