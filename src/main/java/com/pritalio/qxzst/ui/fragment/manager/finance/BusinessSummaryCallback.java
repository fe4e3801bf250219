package com.pritalio.qxzst.ui.fragment.manager.finance;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.manage.SpBusinessCenterResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * Answer to the business summary for the chosen range: the first record fills the summary rows.
 */
class BusinessSummaryCallback extends ScreenCallback {

    private final FinanceMenuIndexFragment fragment;

    BusinessSummaryCallback(FinanceMenuIndexFragment fragment) {
        super(fragment, null, true);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<SpBusinessCenterResult> list = JSON.parseArray(data, SpBusinessCenterResult.class);
        fragment.fillSummary(list == null || list.isEmpty() ? new SpBusinessCenterResult() : list.get(0));
    }
}
