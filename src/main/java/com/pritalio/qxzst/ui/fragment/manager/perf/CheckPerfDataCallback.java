package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfStatResult;

import java.util.List;

/**
 * Answer to one page of 检查 performance: fills the summary header and the list. replace, or
 * page 1, starts the list afresh; a later page is appended.
 */
class CheckPerfDataCallback extends RequestCallBack<String> {

    private final CheckPerfDetailFragment fragment;
    private final boolean replace;

    CheckPerfDataCallback(CheckPerfDetailFragment fragment, boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dismissLoading();
        fragment.refreshListView.onRefreshComplete();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            fragment.showDialog(-1, model.getMessage());
            return;
        }
        List<SpEmpPerfStatResult> stats = JSON.parseArray(model.getData(), SpEmpPerfStatResult.class);
        if (replace || fragment.pageNumber <= 1) {
            fragment.perfResults.clear();
        }
        if (stats != null && !stats.isEmpty()) {
            SpEmpPerfStatResult stat = stats.get(0);
            fragment.checkOrderAmtView.setText(text(stat.getTotalFee()));
            fragment.checkOrderAmtReturnView.setText(text(stat.getTotalProfit()));
            fragment.checkCountView.setText(text(stat.getOrderCount()));
            fragment.checkPerfView.setText(text(stat.getTotalPerf()));
            if (stat.getEmpPerfs() != null) {
                fragment.perfResults.addAll(stat.getEmpPerfs());
            }
        }
        fragment.resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.refreshListView.onRefreshComplete();
        fragment.showDialog(-1, msg);
    }

    private static String text(Object value) {
        return value == null ? "0" : value.toString();
    }
}
