package com.pritalio.qxzst.ui.fragment.manager.finance;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.manage.SpBusinessCenterResult;

import java.util.List;

/**
 * Answer to the business summary for the chosen range: the first record fills the summary rows.
 */
class CarDistributionCallback extends RequestCallBack<String> {

    private final FinanceMenuIndexFragment fragment;

    CarDistributionCallback(FinanceMenuIndexFragment fragment) {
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
        List<SpBusinessCenterResult> list = JSON.parseArray(model.getData(), SpBusinessCenterResult.class);
        fragment.fillSummary(list == null || list.isEmpty() ? new SpBusinessCenterResult() : list.get(0));
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
