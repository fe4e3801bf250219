package com.pritalio.qxzst.ui.fragment.allcar;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The rework type picked: the selected past items are added again as rework, and the cover goes.
 */
class BackRepairTypeListener implements AdapterView.OnItemClickListener {

    private final AllOrderHistoryDetailFragment fragment;

    BackRepairTypeListener(AllOrderHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        fragment.submitItems(fragment.paramBuilder.hisItemToParam(fragment.selectedItems, true),
                fragment.requestKeys.historyItemsUrl);
    }
}
