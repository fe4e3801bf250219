/*
 * Parses the answer into the fragment's servicePriceList. It then builds businessTypeNames with
 * "全部" at index 0 and each type's name one slot later. Finally it shows the picker under the type
 * view.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.model.manage.SpServicePriceResult;
import com.pritalio.qxzst.ui.popup.OptionPicker;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * Answer to the business types: keeps them with their names, "全部" first, and opens the picker.
 */
class PerfManageBusinessTypeCallback extends ScreenCallback {

    private final PerfManageFragment fragment;

    PerfManageBusinessTypeCallback(PerfManageFragment fragment) {
        super(fragment, null, true);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        fragment.servicePriceList = JSON.parseArray(data, SpServicePriceResult.class);
        // A null parse counts as no types, which leaves a picker holding only "全部".
        int count = fragment.servicePriceList == null ? 0 : fragment.servicePriceList.size();
        fragment.businessTypeNames = new String[count + 1];
        fragment.businessTypeNames[0] = "全部";
        for (int i = 1; i <= count; i++) {
            // Name i is type i - 1; with two types, for example, the names are [全部, type0, type1].
            // The type listener undoes this offset.
            fragment.businessTypeNames[i] = fragment.servicePriceList.get(i - 1).getName();
        }
        new OptionPicker(fragment.businessTypeSelectListener, fragment.businessTypeNames).show(fragment.businessTypeView);
    }
}
