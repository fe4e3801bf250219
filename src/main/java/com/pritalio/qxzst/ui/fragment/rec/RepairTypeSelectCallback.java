package com.pritalio.qxzst.ui.fragment.rec;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * A rework type was chosen: the selected past items go to the current order as rework.
 */
class RepairTypeSelectCallback implements AdapterView.OnItemClickListener {

    private final OrderHistoryDetailFragment fragment;

    RepairTypeSelectCallback(OrderHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        fragment.postOrderItems(fragment.paramBuilder.hisItemToParam(fragment.selectedItems, true), ApiUrls.ADD_HISTORY_ITEMS);
    }
}
