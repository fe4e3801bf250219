package com.pritalio.qxzst.ui.fragment.workshop;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The rework type picked for the selected items: they are sent back for rework with it as the
 * reason, and the cover goes.
 */
class ReworkTypeListener implements AdapterView.OnItemClickListener {

    private final CarCheckMainFragment fragment;

    ReworkTypeListener(CarCheckMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        SpOrderItemOperateParam param = fragment.paramBuilder.preReWorkItemParam(fragment.selectedItems,
                fragment.repairResult.getOrder().getOrderUuid());
        param.setInRework(1);
        param.setInReworkReason(String.valueOf(parent.getItemAtPosition(position)));
        fragment.submitOperate(param, fragment.requestKeys.workShop_rework);
    }
}
