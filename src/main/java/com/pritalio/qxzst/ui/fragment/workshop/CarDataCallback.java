package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * The plate number entered in the popup: the page shown searches its orders for it.
 */
class CarDataCallback implements CallBackInterface {

    private final CarListIndexMainFragment fragment;

    CarDataCallback(CarListIndexMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        if (obj != null) {
            fragment.tabFragments.get(fragment.viewPager.getCurrentItem()).updateFragmentUI(obj.toString());
        }
        return null;
    }
}
