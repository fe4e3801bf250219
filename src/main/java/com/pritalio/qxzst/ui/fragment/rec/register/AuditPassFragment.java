/*
 * Shows the approved owner car applications in a pull-to-refresh list. Creating the view injects
 * the list, binds an AuditPassAdapter over the results list and requests the first page at once. A
 * pull sets pageIndex back to 1 and requests again with refresh set. Each request is a GET
 * carrying pageIndex and pageSize, and its response goes to a CarDistributionCallback together
 * with the refresh flag.
 */
package com.pritalio.qxzst.ui.fragment.rec.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.OwnerCarApplyResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.AuditPassAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 登记核可--审核通过
 */
public class AuditPassFragment extends TabMenuFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    AuditPassAdapter adapter;
    /**
     * Rows backing the adapter; assigned in initListView, so this is null until onCreateView has
     * run.
     */
    List<OwnerCarApplyResult> results;

    /**
     * One-based page number sent with each request; a pull resets it to 1.
     */
    int pageIndex = 1;
    int pageSize = 30;

    @Override
    public boolean handleMessage(Object msg) {
        // Returns false for every message, so this tab handles none.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.verify_audit_pass,
                null);
        // Fills the @ViewInject fields from the inflated view; it must run before initListView,
        // which uses listView.
        ViewUtils.inject(this, view);
        initListView();
        return view;
    }

    /**
     * 初始化pullToRefreshListView
     */
    private void initListView() {
        listView.setLayoutAnimation(AnimationHelper.getListAnimation());
        results = new ArrayList<>();
        adapter = new AuditPassAdapter(results);
        listView.setAdapter(adapter);
        // BOTH lets the user pull from the top or the bottom, and either pull reaches the single
        // refresh listener set below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setup(listView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadPage(true);
            }
        });
        // The first load passes refresh as false.
        loadPage(false);
    }

    /**
     * 加载数据
     */
    private void loadPage(final boolean refresh) {
        showProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        // Appends status 1 and "/list" to the OWNER_CAR_APPLY key; the pending and rejected tabs
        // use 0 and 2 on the same path.
        HttpClient.sendParams(HttpMethod.GET, requestKeys.OWNER_CAR_APPLY + 1 + "/list", params,
                new CarDistributionCallback(this, refresh));
    }

}
