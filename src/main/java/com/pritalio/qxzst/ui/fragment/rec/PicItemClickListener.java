package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

/**
 * The first cell of the inquiry's picture grid adds a picture.
 */
class PicItemClickListener implements AdapterView.OnItemClickListener {

    private final OrderCreateAskPriceFragment fragment;

    PicItemClickListener(OrderCreateAskPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            fragment.showPicPicker();
        }
    }
}
