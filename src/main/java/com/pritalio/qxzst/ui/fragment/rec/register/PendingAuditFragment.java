/*
 * Lists owner car applications awaiting review and lets the user act on one. The list loads the
 * same way as the approved and rejected tabs, with status 0 in the request path and a
 * MenuItemClickListener as the response callback. Tapping a row opens an AuditDialog for that
 * application, wired to a Handler built with this fragment. updateAuditStatus shows progress and
 * sends a PUT with a parameter map to the given URL.
 */
package com.pritalio.qxzst.ui.fragment.rec.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.OwnerCarApplyResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.PendingAuditAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.manage.AuditDialog;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: PendingAuditFragment
 * @Description: 待审核
 */
public class PendingAuditFragment extends TabMenuFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    List<OwnerCarApplyResult> results;
    PendingAuditAdapter adapter;

    int pageIndex = 1;
    int pageSize = 30;
    /**
     * One Handler instance, created with this fragment, is shared by every AuditDialog opened from
     * the list.
     */
    private Handler handler = new CustomerDistributionCallback(this);

    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.verify_pending_audit,
                null);
        // Injection fills listView, which initListView needs, so the order must stay.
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
        adapter = new PendingAuditAdapter(results);
        listView.setAdapter(adapter);
        // Lets the list be pulled from either end.
        listView.setMode(Mode.BOTH);
        PullRefreshHelper.setup(listView);
        listView.setOnRefreshListener(new PendingAuditRefreshListener(this));
        // The first page is requested as soon as the list is ready.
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
        // Status 0 follows OWNER_CAR_APPLY in the path for this pending tab.
        HttpClient.sendParams(HttpMethod.GET, requestKeys.OWNER_CAR_APPLY + 0 + "/list", params,
                new MenuItemClickListener(this, refresh));
    }

    @OnItemClick(R.id.ptrlistView)
    public void showAuditDialog(android.widget.AdapterView<?> parent, View view,
                                int position, long id) {
        // position counts the header row that the pull-to-refresh list places above the data, so
        // row position 1 maps to results index 0.
        AuditDialog dialog = new AuditDialog(getActivity(), results.get(position - 1));
        dialog.setHandler(handler);
        dialog.show();
    }

    /**
     * 审核匹配
     */
    protected void updateAuditStatus(HashMap<String, String> map, String url) {
        // Progress is shown before the PUT is sent; the map is sent as the request parameters to
        // the given url.
        showProgress();
        HttpClient.sendParams(HttpMethod.PUT, url, map, new CustomerMarkerClickListener(this));
    }
}
