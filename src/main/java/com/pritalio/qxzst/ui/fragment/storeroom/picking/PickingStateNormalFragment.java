/*
 * Shows the orders waiting for picking in a pull-to-refresh expandable list, fetched page by page
 * with a POST that sends status 0. initList binds an empty list to UnclaimedOrderAdapter, which
 * also gets a Handler whose messages go to RefreshHandlerCallback, and then loads the first page.
 * Pulls go to PullRefreshListener, and replies go to LoadOrdersCallback together with the
 * isRefresh flag.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;
import com.pritalio.qxzst.ui.adapter.storeroom.UnclaimedOrderAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 领料-普通领料 */
public class PickingStateNormalFragment extends TabMenuFragment {
    @ViewInject(R.id.ptr_epdlistViewId)
    PullToRefreshExpandableListView refreshList;
    UnclaimedOrderAdapter listAdapter;
    /**
     * The adapter wraps this same list instance, so changes to the list show once the adapter is
     * notified.
     */
    List<UnclaimedOrderResult> orders; // 待领料列表
    // 分页参数
    int pageIndex = 1;
    /**
     * Each request sends the current pageIndex and pageSize; for example, page 1 with size 30 asks
     * for the first 30 orders. loadOrders never changes these values itself.
     */
    int pageSize = 30;
    private Handler refreshHandler = new Handler(
            new RefreshHandlerCallback(this));


    /**
     * 加载待领料列表
     */
    void loadOrders(boolean isRefresh)
    {
        // isRefresh is not used in this method; it is only handed on to LoadOrdersCallback.
        showLoading();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("status", 0);
        HttpClient.request(HttpMethod.POST, ApiUrls.UNCLAIMED_ORDERS, params,
                new LoadOrdersCallback(this, isRefresh));
    }

    /**
     * 初始化页面
     */
    private void initList()
    {
        refreshList.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        orders = new ArrayList<UnclaimedOrderResult>();
        listAdapter = new UnclaimedOrderAdapter(orders, refreshHandler);

        refreshList.getRefreshableView()
                .setAdapter(listAdapter);
        // A null group indicator removes the default expand arrow of the ExpandableListView.
        refreshList.getRefreshableView()
                .setGroupIndicator(null);
        // BOTH lets the user pull from the top and from the bottom.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setup(refreshList);
        refreshList.setOnRefreshListener(new PullRefreshListener(this));

        loadOrders(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.stock_picking_state, null);
        ViewUtils.inject(this, rootView);
        initList();
        return rootView;
    }

    @Override
    public boolean updateFragmentUI(Object msg)
    {
        return false;
    }
}
