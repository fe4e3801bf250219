package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * A page of steward clients: a first load or pull-down (more = false) replaces the list, a
 * pull-up adds to it; the refresh ends either way.
 */
class ClientsCallback extends ScreenCallback {

    private final CarStewardMyClientFragment fragment;
    private final boolean more;

    ClientsCallback(CarStewardMyClientFragment fragment, boolean more) {
        super(fragment);
        this.fragment = fragment;
        this.more = more;
    }

    @Override
    protected void onData(String data) {
        if (!more) {
            fragment.clientList.clear();
        }
        fragment.clientList.addAll(JSON.parseArray(data, CarStewardResult.class));
        fragment.clientAdapter.notifyDataSetChanged();
        fragment.clientListView.onRefreshComplete();
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        super.onFailure(error, msg);
        fragment.clientListView.onRefreshComplete();
    }
}
