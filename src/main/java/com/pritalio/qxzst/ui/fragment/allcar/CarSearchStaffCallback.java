package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Message;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The employee picked for a receiver/repairer search: the page shown searches its cars for them.
 * A closed selector (null) searches nothing; the cover goes either way.
 */
class CarSearchStaffCallback implements CallBackInterface {

    private final AllCarOrderFragment fragment;

    CarSearchStaffCallback(AllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        if (obj != null && fragment.searchItem != null) {
            fragment.searchItem.value = String.valueOf(((SpEmpInfoResult) obj).getEmpId());
            Message msg = Message.obtain();
            msg.what = fragment.searchItem.index;
            msg.obj = fragment.searchItem;
            fragment.fragments.get(fragment.viewPager.getCurrentItem()).updateFragmentUI(msg);
        }
        return null;
    }
}
