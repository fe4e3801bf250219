package com.pritalio.qxzst.ui.fragment.index;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

/**
 * A department picked in the account switcher logs the trial user in again as that department
 * (row i is department type i + 1: front desk, workshop, storeroom, finance, management).
 */
class CarCheckedChangeListener implements AdapterView.OnItemClickListener {

    private final LeftSlidFragment fragment;

    CarCheckedChangeListener(LeftSlidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() instanceof BaseActivity
                && ((BaseActivity) fragment.getActivity()).getCurrFragment() != null) {
            new UserLoginService(((BaseActivity) fragment.getActivity()).getCurrFragment())
                    .fastTaste(SPUtil.readSP("USER_MOBILE"), position + 1);
        }
    }
}
