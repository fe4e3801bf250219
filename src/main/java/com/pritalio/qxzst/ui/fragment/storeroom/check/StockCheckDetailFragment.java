/*
 * Shows the lines of one stock check in a pull-to-refresh list. The check is chosen before this
 * fragment opens: StockCheckFragment stores the tapped check's id under "checkid" in ErpMap.
 * loadDetails reads that id to build the SP_CHECK request path. The first page is requested as
 * soon as the list is set up, and the response goes to a CheckDetailListCallback along with the
 * refresh flag.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpCheckDetailResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockCheckDetailAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockCheckDetailFragment extends StockHeadFragment {

    StockCheckDetailAdapter adapter;
    /**
     * Created in initList and passed to the adapter; this is null before onNewCreateView.
     */
    List<SpCheckDetailResult> results;
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;
    int pageIndex = 1;
    int pageSize = 30;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_check_detail, null);
        // Injection must come before initList, which uses the injected listView.
        ViewUtils.inject(this, view);
        // middleTitle is part of StockHeadFragment's header.
        middleTitle.setText("盘点单");
        initList();
        return view;
    }

    /**
     * 初始化pullToRefreshListView
     */
    private void initList() {
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        results = new ArrayList<SpCheckDetailResult>();
        adapter = new StockCheckDetailAdapter(results);
        listView.setAdapter(adapter);
        PullRefreshHelper.setup(listView);
        // Mode.BOTH enables pulling from either end of the list.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new CheckDetailRefreshListener(this));
        // The first load passes false, and later refreshes go through CheckDetailRefreshListener.
        loadDetails(false);
    }

    /**
     * 加载数据
     */
    void loadDetails(final boolean refresh) {
        showLoading();
        // The cast throws a ClassCastException if something other than an Integer is stored;
        // StockCheckFragment stores the getId value of the tapped check.
        Integer id = (Integer) ErpMap.getValue("checkid", false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", pageIndex + "");
        // The page size sent is the literal 30.
        params.put("pageSize", 30 + "");
        // The id is appended directly to SP_CHECK; for example, id 12 gives SP_CHECK followed by
        // "12".
        HttpClient.request(HttpMethod.GET, requestKeys.SP_CHECK + id, params,
                new CheckDetailListCallback(this, refresh));
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
