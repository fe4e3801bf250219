/*
 * Stores the tapped order in the session first. It then picks the next screen from the list's
 * tabIndex and slides that screen in with rightIn.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.OrderResult;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

/**
 * A tapped car becomes the current order and opens the screen of its tab: taking work, repairing
 * or the quality check.
 */
class CarItemClickListener implements AdapterView.OnItemClickListener {

    private final CarItemFragment fragment;

    CarItemClickListener(CarItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes orders directly, so the adapter's rows must follow the same
        // order as that list.
        OrderResult order = fragment.orders.get(position);
        fragment.saveOrderToSession(order);
        BaseFragment next;
        // tabIndex holds a view id. middleTabText opens the repairing screen and rightTabText the
        // check screen; any other id falls through to the waiting-repair screen.
        if (fragment.tabIndex == R.id.middleTabText) {
            next = new RepairingMainFragment();
        } else if (fragment.tabIndex == R.id.rightTabText) {
            next = new CarCheckMainFragment();
        } else {
            next = new WaitRepairMainFragment();
        }
        fragment.rightIn(next, 2);
    }
}
