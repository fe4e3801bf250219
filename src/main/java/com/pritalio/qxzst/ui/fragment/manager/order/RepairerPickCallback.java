package com.pritalio.qxzst.ui.fragment.manager.order;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.SearchItem;
import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * An employee chosen from the station's staff reloads the visible page with the orders they repair.
 */
class RepairerPickCallback implements CallBackInterface {

    private final BossAllCarOrderFragment fragment;

    RepairerPickCallback(BossAllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        if (obj instanceof SpEmpInfoResult) {
            ((BossOrderHandler) fragment.handler)
                    .showOnCurrentPage(new SearchItem("维修人", ((SpEmpInfoResult) obj).getEmpName()));
        }
        return null;
    }
}
