/*
 * Ignores the dialog's argument and only dismisses the activity's cover image. The fragment's
 * activity must be a BaseActivity, or the cast fails.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The rework reason was read: the cover goes away.
 */
class ReworkReasonCallback implements CallBackInterface {

    private final OrderHistoryDetailFragment fragment;

    ReworkReasonCallback(OrderHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        // The return value carries nothing.
        return null;
    }
}
