/*
 * Replaces the service screen's adviser list with the parsed answer and redraws it through
 * empAdapter, the adapter that GroupClientsCallback also notifies.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.model.manage.CarStewardEmpInfoResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The service advisers, shown as the list's groups.
 */
class EmpListCallback extends ScreenCallback {

    private final CarStewardServiceFragment fragment;

    EmpListCallback(CarStewardServiceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        // Cleared first, so a repeated load replaces the advisers instead of adding a second copy
        // of them.
        fragment.empInfoList.clear();
        fragment.empInfoList.addAll(JSON.parseArray(data, CarStewardEmpInfoResult.class));
        fragment.empAdapter.notifyDataSetChanged();
    }
}
