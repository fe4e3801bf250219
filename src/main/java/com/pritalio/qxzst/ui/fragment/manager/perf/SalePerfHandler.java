package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfResult;
import com.pritalio.qxzst.util.HttpClient;

import java.math.BigDecimal;

/**
 * Result of the edit-performance dialog (obj = the new amount): the record at ErpMap "pos" takes
 * it as its total performance and is saved, then the tab checks its dates as on any update.
 */
class SalePerfHandler extends Handler {

    private final SalePerfDetailFragment fragment;

    SalePerfHandler(SalePerfDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Object pos = ErpMap.getValue("pos");
        if (msg.obj != null && pos instanceof Integer && (Integer) pos >= 0 && (Integer) pos < fragment.perfResults.size()) {
            try {
                SpEmpPerfResult record = fragment.perfResults.get((Integer) pos);
                record.setTotalPerf(new BigDecimal(msg.obj.toString().trim()));
                fragment.perfAdapter.notifyDataSetChanged();
                HttpClient.request(HttpMethod.PUT, fragment.requestKeys.perfDetailUrl + "/" + record.getId(), record, null);
            } catch (NumberFormatException e) {
                fragment.showDialog(-1, "请输入正确的金额");
                return;
            }
        }
        fragment.updateFragmentUI(msg.obj);
    }
}
