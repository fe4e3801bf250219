/*
 * Records the tapped position in selectedProperty and shows the propNames entry at that position
 * in propText.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

/**
 * The part property chosen for the inquiry.
 */
class PropertyItemClickListener implements AdapterView.OnItemClickListener {

    private final OrderCreateAskPriceFragment fragment;

    PropertyItemClickListener(OrderCreateAskPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedProperty = position;
        // The list position indexes propNames directly, so the list must show those names in the
        // same order.
        fragment.propText.setText(fragment.propNames[position]);
    }
}
