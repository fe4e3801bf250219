package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.model.manage.SpServicePriceResult;
import com.pritalio.qxzst.ui.popup.OptionPicker;

/**
 * Answer to the business types: keeps them with their names, "全部" first, and opens the picker.
 */
class PerfManageBusinessTypeCallback extends RequestCallBack<String> {

    private final PerfManageFragment fragment;

    PerfManageBusinessTypeCallback(PerfManageFragment fragment) {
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
        fragment.servicePriceList = JSON.parseArray(model.getData(), SpServicePriceResult.class);
        int count = fragment.servicePriceList == null ? 0 : fragment.servicePriceList.size();
        fragment.businessTypeNames = new String[count + 1];
        fragment.businessTypeNames[0] = "全部";
        for (int i = 1; i <= count; i++) {
            fragment.businessTypeNames[i] = fragment.servicePriceList.get(i - 1).getName();
        }
        new OptionPicker(fragment.businessTypeSelectListener, fragment.businessTypeNames).show(fragment.businessTypeView);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
