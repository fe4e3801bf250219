package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a pay way chooses it and asks for the amount paid that way.
 */
class PayItemClickListener implements AdapterView.OnItemClickListener {

    private final OrderBanlanceFragment fragment;

    PayItemClickListener(OrderBanlanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedPayIndex = position;
        fragment.showPayAmountDialog(position);
    }
}
