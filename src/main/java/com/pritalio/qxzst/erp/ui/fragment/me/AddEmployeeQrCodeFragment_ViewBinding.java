/*
 * Butter Knife view binding for AddEmployeeQrCodeFragment. The constructor finds the shop-name
 * text view and the QR image view in the inflated source by id and writes them into the fragment's
 * fields. findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * both fields and drops the target.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class AddEmployeeQrCodeFragment_ViewBinding<T extends AddEmployeeQrCodeFragment>
    implements Unbinder {
    protected T target;

    @UiThread
    public AddEmployeeQrCodeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTxtShopName =
            Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'",
                AppCompatTextView.class);
        target.mImgQrCode =
            Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mImgQrCode'",
                AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second unbind call ends up here and
        // throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mTxtShopName = null;
        target.mImgQrCode = null;

        this.target = null;
    }
}
