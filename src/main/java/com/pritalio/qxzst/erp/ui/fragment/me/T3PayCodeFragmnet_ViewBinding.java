/*
 * Wires the pay-code fragment's three views to their fields by id and routes clicks on the QR
 * image to onClick through a debouncing listener. The constructor runs on the UI thread against
 * the inflated view. unbind clears the fields and the listener and may be called only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3PayCodeFragmnet_ViewBinding<T extends T3PayCodeFragmnet> implements Unbinder {
    protected T target;

    private View qrCodeImgView;

    @UiThread
    public T3PayCodeFragmnet_ViewBinding(final T target, View source) {
        this.target = target;

        target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
        target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.qrCodeImg, "field 'qrCodeImg' and method 'onClick'");
        target.qrCodeImg = Utils.castView(view, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
        // Kept so that unbind can still remove the click listener after the field is cleared.
        qrCodeImgView = view;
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
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tipText = null;
        target.txt_tips = null;
        target.qrCodeImg = null;

        qrCodeImgView.setOnClickListener(null);
        qrCodeImgView = null;

        this.target = null;
    }
}
