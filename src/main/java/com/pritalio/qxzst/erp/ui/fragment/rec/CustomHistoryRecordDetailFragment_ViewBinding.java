/*
 * Connects six views found under a root view to the text and list fields of a
 * CustomHistoryRecordDetailFragment, and clears them again in unbind. The constructor must run
 * before the fragment uses these fields. unbind may be called once, since it nulls target and a
 * second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class CustomHistoryRecordDetailFragment_ViewBinding<T extends CustomHistoryRecordDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CustomHistoryRecordDetailFragment_ViewBinding(T target, View view) {
        this.target = target;

        // A missing id or a view of another type makes this lookup throw, with the quoted field
        // name in the message.
        target.mTxtAllPrice = Utils.findRequiredViewAsType(view, R.id.txt_allPrice, "field 'mTxtAllPrice'", TextView.class);
        target.mTxtLeaveTime = Utils.findRequiredViewAsType(view, R.id.txt_leaveTime, "field 'mTxtLeaveTime'", TextView.class);
        target.mTxtDiscount = Utils.findRequiredViewAsType(view, R.id.txt_discount, "field 'mTxtDiscount'", TextView.class);
        target.mTxtReceiveName = Utils.findRequiredViewAsType(view, R.id.txt_receiveName, "field 'mTxtReceiveName'", TextView.class);
        target.mRecyclerViewItem = Utils.findRequiredViewAsType(view, R.id.recyclerViewItem, "field 'mRecyclerViewItem'", RecyclerView.class);
        target.mRecyclerViewParts = Utils.findRequiredViewAsType(view, R.id.recyclerViewParts, "field 'mRecyclerViewParts'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields means the fragment no longer holds its views after unbind.
        target.mTxtAllPrice = null;
        target.mTxtLeaveTime = null;
        target.mTxtDiscount = null;
        target.mTxtReceiveName = null;
        target.mRecyclerViewItem = null;
        target.mRecyclerViewParts = null;

        this.target = null;
    }
}
