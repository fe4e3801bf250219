package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.model.manage.SpPerfResult;

import java.util.List;

/**
 * Answer to the performance query: replace starts the list afresh, otherwise rows are appended.
 */
class PerfManageQueryCallback extends RequestCallBack<String> {

    private final PerfManageFragment fragment;
    private final boolean replace;

    PerfManageQueryCallback(PerfManageFragment fragment, boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dismissLoading();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            fragment.showDialog(-1, model.getMessage());
            return;
        }
        List<SpPerfResult> list = JSON.parseArray(model.getData(), SpPerfResult.class);
        if (replace) {
            fragment.perfResults.clear();
        }
        if (list != null) {
            fragment.perfResults.addAll(list);
        }
        fragment.perfAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
