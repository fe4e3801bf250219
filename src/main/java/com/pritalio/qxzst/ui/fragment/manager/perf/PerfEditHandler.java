package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Supplier;

/**
 * Result of a performance tab's edit dialog (obj = the new amount): the record at ErpMap "pos" takes
 * it as its total performance and is saved, then the tab checks its dates as on any update. The
 * tab's list is read when the result comes (the handler is made before the list).
 */
class PerfEditHandler extends Handler {

    private final TabMenuFragment fragment;
    private final Supplier<List<SpEmpPerfResult>> perfResults;
    private final Supplier<BaseAdapter> adapter;

    PerfEditHandler(TabMenuFragment fragment, Supplier<List<SpEmpPerfResult>> perfResults, Supplier<BaseAdapter> adapter) {
        this.fragment = fragment;
        this.perfResults = perfResults;
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        Object pos = ErpMap.getValue("pos");
        if (msg.obj != null && pos instanceof Integer && (Integer) pos >= 0 && (Integer) pos < perfResults.get().size()) {
            try {
                SpEmpPerfResult record = perfResults.get().get((Integer) pos);
                record.setTotalPerf(new BigDecimal(msg.obj.toString().trim()));
                adapter.get().notifyDataSetChanged();
                HttpClient.request(HttpMethod.PUT, fragment.requestKeys.perfDetailUrl + "/" + record.getId(), record, null);
            } catch (NumberFormatException e) {
                fragment.showDialog(-1, "请输入正确的金额");
                return;
            }
        }
        fragment.updateFragmentUI(msg.obj);
    }
}
