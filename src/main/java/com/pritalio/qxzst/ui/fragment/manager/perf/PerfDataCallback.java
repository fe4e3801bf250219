package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfResult;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfStatResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;
import java.util.function.Supplier;

/**
 * Answer to one page of a performance tab (检查, 施工, 销售): fills the summary header and the list.
 * replace, or page 1, starts the list afresh; a later page is appended. The tab's list and page
 * are read when the answer comes.
 */
abstract class PerfDataCallback<F extends TabMenuFragment> extends ScreenCallback {

    final F fragment;
    private final boolean replace;
    private final Supplier<List<SpEmpPerfResult>> perfResults;
    private final Supplier<BaseAdapter> adapter;

    PerfDataCallback(F fragment, PullToRefreshBase<?> refreshView, boolean replace,
                     Supplier<List<SpEmpPerfResult>> perfResults, Supplier<BaseAdapter> adapter) {
        super(fragment, refreshView, true);
        this.fragment = fragment;
        this.replace = replace;
        this.perfResults = perfResults;
        this.adapter = adapter;
    }

    abstract int pageNumber();

    /** Shows the tab's totals in its header. */
    abstract void showStat(SpEmpPerfStatResult stat);

    @Override
    protected void onData(String data) {
        List<SpEmpPerfStatResult> stats = JSON.parseArray(data, SpEmpPerfStatResult.class);
        if (replace || pageNumber() <= 1) {
            perfResults.get().clear();
        }
        if (stats != null && !stats.isEmpty()) {
            SpEmpPerfStatResult stat = stats.get(0);
            showStat(stat);
            if (stat.getEmpPerfs() != null) {
                perfResults.get().addAll(stat.getEmpPerfs());
            }
        }
        adapter.get().notifyDataSetChanged();
    }

    static String text(Object value) {
        return value == null ? "0" : value.toString();
    }
}
