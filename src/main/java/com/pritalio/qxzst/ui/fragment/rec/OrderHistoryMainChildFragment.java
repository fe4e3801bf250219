/*
 * Runs one tab of the repair history: a pull-to-refresh list of past orders for the current car's
 * uuid. The list is filtered by the type given to the constructor, where null means no filter.
 * Queries are posted page by page, 50 per page, starting from pageIndex. Pulling from the list end
 * triggers PullRefreshListener, results are handled by LoadOrdersCallback, and item clicks go to
 * OrderItemClickListener, each given this fragment.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.SpHyOrderParam;
import com.pritalio.qxzst.ui.adapter.order.OrderAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryMainChildFragment extends TabMenuFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    List<SpHyOrderResult> orders;

    OrderAdapter orderAdapter;

    /**
     * Copied into every query as its type.
     */
    private Integer orderType;

    public OrderHistoryMainChildFragment(Integer type) {
        this.orderType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView;
        contentView = inflater.inflate(R.layout.common_ptr_listview, null);
        ViewUtils.inject(this, contentView);

        PullRefreshHelper.setup(listView);
        // Only pulling from the end of the list triggers a refresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The first load shows the loading indicator.
        loadOrders(createQueryParam(), true);
        setupRefresh();

        orders = new ArrayList<SpHyOrderResult>();
        orderAdapter = new OrderAdapter(orders);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(itemClickListener);

        return contentView;
    }

    @Override
    public boolean updateFragmentUI(Object msg) {
        return false;
    }

    void loadOrders(final SpHyOrderParam param, final boolean cube) {
        // The flag only decides whether the loading indicator is shown; the request is the same
        // either way.
        if (cube) {
            showLoading();
        }
        HttpClient.request(HttpRequest.HttpMethod.POST, ApiUrls.HISTORY_ORDERS, param, new LoadOrdersCallback(this));
    }

    /**
     * Read by createQueryParam on each call, so the page requested is whatever value this holds
     * then.
     */
    int pageIndex = 1;

    final SpHyOrderParam createQueryParam() {
        SpHyOrderParam param = new SpHyOrderParam();
        param.setType(orderType);
        param.setCarUuid(BusinessOrderSingle.getInstance().getReceiveResult().getCarUuid());
        param.setPageIndex(pageIndex);
        // With a fixed size of 50, page 1 covers rows 1 to 50 and page 2 covers rows 51 to 100.
        param.setPageSize(50);
        return param;
    }

    private void setupRefresh() {
        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);

    private Handler refreshHandler = new RefreshHandler(this);

}
