package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;

/**
 * Answer to the department's staff list: the screen builds the staff names and opens the picker.
 */
class PerfManageStaffCallback extends RequestCallBack<String> {

    private final PerfManageFragment fragment;

    PerfManageStaffCallback(PerfManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dismissLoading();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            fragment.showDialog(-1, model.getMessage());
            return;
        }
        fragment.parseStaffList(model.getData());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
