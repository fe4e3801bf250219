package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.manage.Depts;
import com.pritalio.qxzst.ui.popup.OptionPicker;

/**
 * Answer to the department list: keeps it with its names and opens the department picker.
 */
class PerfManageDeptsCallback extends RequestCallBack<String> {

    private final PerfManageFragment fragment;

    PerfManageDeptsCallback(PerfManageFragment fragment) {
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
        fragment.deptList = JSON.parseArray(model.getData(), Depts.class);
        if (fragment.deptList == null || fragment.deptList.isEmpty()) {
            fragment.showDialog(-1, "没有部门");
            return;
        }
        fragment.deptNames = new String[fragment.deptList.size()];
        for (int i = 0; i < fragment.deptNames.length; i++) {
            fragment.deptNames[i] = fragment.deptList.get(i).getName();
        }
        new OptionPicker(fragment.deptSelectListener, fragment.deptNames).show(fragment.departView);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
