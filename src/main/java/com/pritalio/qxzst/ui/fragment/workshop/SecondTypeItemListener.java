package com.pritalio.qxzst.ui.fragment.workshop;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.workshop.DetectResult;

/**
 * A tap on a type name marks it and shows that type's specs of the selected result.
 */
class SecondTypeItemListener implements AdapterView.OnItemClickListener {

    private final CheckCarFragment fragment;

    SecondTypeItemListener(CheckCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.firstTypeAdapter.selectedPosition = position;
        fragment.firstTypeAdapter.notifyDataSetChanged();
        DetectResult result = fragment.detectResults.get(Math.max(fragment.mainAdapter.selectedIndex, 0));
        fragment.showDetectType(result.getDetectTypes().get(position));
    }
}
