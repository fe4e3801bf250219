/*
 * Looks up the detail fragment's text views, list and two buttons in the inflated layout, assigns
 * them to its fields and routes clicks on both buttons to its onClick through a debouncing
 * listener. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3OrderHistoryRecordDetailFragment_ViewBinding<T extends T3OrderHistoryRecordDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Both button views are kept so that unbind can remove their click listeners.
     */
    private View view2131297180;
    private View view2131297756;

    @UiThread
    public T3OrderHistoryRecordDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups fail at once if the layout lacks an id or holds a view of another
        // type.
        target.txt_allsum = Utils.findRequiredViewAsType(source, R.id.txt_allsum, "field 'txt_allsum'", TextView.class);
        target.mTxtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_allPrice, "field 'mTxtAllPrice'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
        target.mTxtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'mTxtRemark'", TextView.class);
        target.mTxtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'mTxtReason'", TextView.class);
        target.mTxtReceiveName = Utils.findRequiredViewAsType(source, R.id.txt_receiveName, "field 'mTxtReceiveName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The left button is found once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onClick'");
        target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", Button.class);
        view2131297180 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not post the selected items twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
        target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", Button.class);
        view2131297756 = view;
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
        // A second unbind call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.txt_allsum = null;
        target.mTxtAllPrice = null;
        target.mTxtTime = null;
        target.mTxtRemark = null;
        target.mTxtReason = null;
        target.mTxtReceiveName = null;
        target.mRecyclerView = null;
        target.leftButton = null;
        target.rightButton = null;

        // Detaching the listeners releases the fragment from the button views before their
        // references are dropped.
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297756.setOnClickListener(null);
        view2131297756 = null;

        this.target = null;
    }
}
