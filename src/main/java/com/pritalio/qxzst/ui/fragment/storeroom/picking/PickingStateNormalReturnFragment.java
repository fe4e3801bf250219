/*
 * Lists orders awaiting return in the same way as the normal picking list, using the same POST
 * endpoint but sending status 1 instead of 0. initList binds an empty list to
 * UnclaimedOrderReturnAdapter with a Handler backed by ReturnRefreshHandlerCallback. It then sets
 * up pulls from both ends through ReturnRefreshListener and loads the first page, whose reply goes
 * to ReturnLoadOrdersCallback.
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
import com.pritalio.qxzst.ui.adapter.storeroom.UnclaimedOrderReturnAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明:领料-普通退料
 */
public class PickingStateNormalReturnFragment extends TabMenuFragment {
    @ViewInject(R.id.ptr_epdlistViewId)
    PullToRefreshExpandableListView refreshList;
    UnclaimedOrderReturnAdapter listAdapter;
    /**
     * The adapter is built on this list instance, so updates to the list appear once the adapter
     * is notified.
     */
    List<UnclaimedOrderResult> orders; //待退料列表
    // 分页参数
    int pageIndex = 1;
    /**
     * pageIndex starts at 1 and pageSize at 30, and loadOrders sends them as they are without
     * changing them.
     */
    int pageSize = 30;

    private Handler refreshHandler = new Handler(
            new ReturnRefreshHandlerCallback(this));

    /**
     * 加载待退料列表
     */
    void loadOrders(boolean isRefresh)
    {
        showLoading();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // status 1 is the only difference from the normal picking request, which sends 0.
        params.put("status", 1);
        HttpClient.request(HttpMethod.POST, ApiUrls.UNCLAIMED_ORDERS, params,
                new ReturnLoadOrdersCallback(this, isRefresh));
    }

    /**
     * 初始化页面
     */
    private void initList()
    {
        refreshList.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        orders = new ArrayList<UnclaimedOrderResult>();
        listAdapter = new UnclaimedOrderReturnAdapter(orders, refreshHandler);
        refreshList.getRefreshableView().setAdapter(listAdapter);
        // Removing the group indicator hides the default expand arrow on each group.
        refreshList.getRefreshableView().setGroupIndicator(null);
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setup(refreshList);
        refreshList.setOnRefreshListener(new ReturnRefreshListener(this));

        // The first load passes isRefresh as false, and that value is handed on to
        // ReturnLoadOrdersCallback.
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
