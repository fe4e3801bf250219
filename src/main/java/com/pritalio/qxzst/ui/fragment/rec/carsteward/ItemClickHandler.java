package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * Tapping a service item remembers its position ("pos") and asks for the days until the next
 * reminder; the dialog sends them to the screen's handler.
 */
class ItemClickHandler implements AdapterView.OnItemClickListener {

    private final CarConsumerListDetailFragment fragment;

    ItemClickHandler(CarConsumerListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ErpMap.putValue("pos", position);
        EditPerfDialog dialog = new EditPerfDialog(fragment.getActivity(), "提醒天数", 0);
        dialog.setHandler(fragment.handler);
        dialog.show();
    }
}
