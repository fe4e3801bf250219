/*
 * Builds one SpOrderDetectRecordParam from three sources: the check item stored as mainResult, the
 * tapped detail, and the session's order and logged-in employee. It then passes the param to
 * submitDetectRecord. CheckChildListener sets mainResult before the details are loaded, and
 * DetectResultCallback fills detailList before it shows this dialog.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.workshop.DetectDetl;
import com.pritalio.qxzst.erp.model.workshop.DetectMainResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderDetectRecordParam;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The detail picked in the print dialog is saved as the current check item's record; the cover
 * the dialog was shown over goes.
 */
class FirstTypeItemListener implements AdapterView.OnItemClickListener {

    private final CheckCarFragment fragment;

    FirstTypeItemListener(CheckCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        // The print dialog lists detailList by name, in order.
        DetectDetl detail = fragment.detailList.get(position);
        // This is the item from the last child tap; every id and name below except the detail's
        // comes from it.
        DetectMainResult main = fragment.mainResult;
        SpOrderDetectRecordParam param = new SpOrderDetectRecordParam();
        param.setId(main.getDetectRecordId());
        param.setDetectMainId(main.getDetectMainId());
        param.setDetectMainName(main.getDetectMainName());
        // The spec id is set only when the item has a spec; otherwise the param's spec id is left
        // untouched.
        if (main.getDetectSpec() != null) {
            param.setDetectSpecId(main.getDetectSpec().getDetectSpecId());
        }
        param.setDetectDetailId(detail.getDetlId());
        param.setDetectDetailName(detail.getDetlName());
        // The status sent is the picked detail's own status, not the check item's.
        param.setStatus(detail.getStatus());
        // Both singletons must already hold a received order and a logged-in employee when the tap
        // arrives.
        param.setSpOrderUuid(BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid());
        param.setEmpId(UserSingle.getInstance().getSpEmpResult().getEmpId());
        fragment.submitDetectRecord(param);
    }
}
