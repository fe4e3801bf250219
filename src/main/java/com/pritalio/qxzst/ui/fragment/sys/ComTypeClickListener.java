package com.pritalio.qxzst.ui.fragment.sys;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * A picked company type fills the field; its row index is the service flag registered.
 */
class ComTypeClickListener implements AdapterView.OnItemClickListener {

    private final UserRegisteFragment fragment;

    ComTypeClickListener(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        fragment.comTypeView.setText(String.valueOf(parent.getItemAtPosition(position)));
        fragment.serviceFlag = position;
    }
}
