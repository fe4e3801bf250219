package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a part remembers it and asks for its new price (answered to the screen's handler).
 */
class PartItemClickListener implements AdapterView.OnItemClickListener {

    private final OrderUseMaterialFragment fragment;

    PartItemClickListener(OrderUseMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedPart = (com.pritalio.qxzst.erp.model.rec.SpShopPartResult) parent.getItemAtPosition(position);
        fragment.showMessageDialog(-1, fragment.selectedPart.getName());
    }
}
