package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/**
 * Pulling down reloads page 1 of a performance tab (检查, 施工, 销售); pulling up loads the next
 * page. The tab hands in how its page number is read and set and how it loads (replace or not).
 */
class PerfRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final IntSupplier pageNumber;
    private final IntConsumer setPageNumber;
    private final Consumer<Boolean> loadData;

    PerfRefreshListener(IntSupplier pageNumber, IntConsumer setPageNumber, Consumer<Boolean> loadData) {
        this.pageNumber = pageNumber;
        this.setPageNumber = setPageNumber;
        this.loadData = loadData;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        setPageNumber.accept(1);
        loadData.accept(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        setPageNumber.accept(pageNumber.getAsInt() + 1);
        loadData.accept(false);
    }
}
