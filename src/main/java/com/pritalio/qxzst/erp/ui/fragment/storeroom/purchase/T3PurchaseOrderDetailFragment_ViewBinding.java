/*
 * Wires T3PurchaseOrderDetailFragment to its layout through ButterKnife. The constructor looks up
 * each annotated view in the inflated source and assigns it to the fragment's field. It also
 * attaches click listeners on the two buttons that forward to the fragment's onClick. unbind
 * reverses all of this and may run only once per binding.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;

public class T3PurchaseOrderDetailFragment_ViewBinding<T extends T3PurchaseOrderDetailFragment> implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Both button views are kept so unbind can detach their listeners after the fragment's fields
     * are cleared.
     */
    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public T3PurchaseOrderDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the layout or has the wrong type. The
        // quoted field description goes into that error message.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_supplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplierName, "field 'tv_supplierName'", TextView.class);
        target.tv_purchaseName = Utils.findRequiredViewAsType(source, R.id.tv_purchaseName, "field 'tv_purchaseName'", TextView.class);
        target.tv_purchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchaseTime, "field 'tv_purchaseTime'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onClick'");
        target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", Button.class);
        leftButtonView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding. The
        // fragment's onClick then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
        target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", Button.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.twoBtn = Utils.findRequiredViewAsType(source, R.id.twoBtn, "field 'twoBtn'", ViewGroup.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListViewForScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against double unbinding; everything below assumes the bindings are still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_price = null;
        target.tv_supplierName = null;
        target.tv_purchaseName = null;
        target.tv_purchaseTime = null;
        target.tv_remark = null;
        target.leftButton = null;
        target.rightButton = null;
        target.twoBtn = null;
        target.mListView = null;

        // Listeners are removed so the views no longer hold a path back to the fragment.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;

        this.target = null;
    }
}
