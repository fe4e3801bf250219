/*
 * Shows the rejected owner car applications in a pull-to-refresh list. Setup injects the views,
 * binds an AuditRejectAdapter over the results list and asks for the first page. Pulling sets
 * pageIndex back to 1 and asks again with refresh true. Each request is a GET with pageIndex and
 * pageSize as parameters, and its response goes to a WarehousingCallback along with the refresh
 * flag.
 */
package com.pritalio.qxzst.ui.fragment.rec.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.OwnerCarApplyResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.AuditRejectAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: AuditRejectFragment
 * @Description: 审核拒绝
 */
public class AuditRejectFragment extends TabMenuFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    AuditRejectAdapter adapter;
    /**
     * Rows shown by the adapter; assigned in initListView, so this is null before the view is
     * created.
     */
    List<OwnerCarApplyResult> results;

    /**
     * Page number sent to the server, starting at 1; pageSize asks for 30 rows per request.
     */
    int pageIndex = 1;
    int pageSize = 30;

    @Override
    public boolean handleMessage(Object msg) {
        // No message is handled here; the result is false for all of them.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.verify_audit_reject,
                null);
        // This call sets the listView field, so initListView must come after it.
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
        adapter = new AuditRejectAdapter(results);
        listView.setAdapter(adapter);
        // Both pull directions fire the one listener set below.
        listView.setMode(Mode.BOTH);
        PullRefreshHelper.setup(listView);
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Goes back to page 1 before reloading, so a refresh always starts from the first
                // page.
                pageIndex = 1;
                loadPage(true);
            }
        });
        // The first load is not a refresh.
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
        // Status 2 goes into the path after OWNER_CAR_APPLY for this rejected tab; the pending tab
        // uses 0 and the approved tab uses 1.
        HttpClient.sendParams(HttpMethod.GET, requestKeys.OWNER_CAR_APPLY + 2 + "/list", params,
                new WarehousingCallback(this, refresh));
    }

}
