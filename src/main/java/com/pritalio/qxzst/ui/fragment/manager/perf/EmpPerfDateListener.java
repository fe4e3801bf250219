package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * A date picked into either field becomes the shared range in ErpMap; the visible tab then
 * reloads, as its dates differ from those it last sent.
 */
class EmpPerfDateListener implements CallBackInterface {

    private final EmpPerfDetailMainFragment fragment;

    EmpPerfDateListener(EmpPerfDetailMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ErpMap.putValue("startDate", fragment.startDateView.getText().toString());
        ErpMap.putValue("endDate", fragment.endDateView.getText().toString());
        if (fragment.tabFragments != null) {
            fragment.tabFragments.get(fragment.viewPager.getCurrentItem()).updateFragmentUI(obj);
        }
        return null;
    }
}
