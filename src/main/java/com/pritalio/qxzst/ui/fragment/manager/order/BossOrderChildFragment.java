/*
 * Lists one type of history order in a pull-to-refresh list. buildParam combines btype, the
 * current pageIndex and a fixed page size of 50, and loadOrders POSTs it to the order-history URL
 * with MenuItemClickListener(this) as the response handler. The adapter is built over the orders
 * list, the list is refreshed through PageChangeListener, and item taps go to
 * OrderItemClickListener. A btype of 3 makes the adapter show orders as cancelled.
 */
package com.pritalio.qxzst.ui.fragment.manager.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.SpHyOrderParam;
import com.pritalio.qxzst.ui.adapter.order.OrderListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class BossOrderChildFragment extends TabMenuFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    OrderListAdapter adapter;


    @ViewInject(R.id.withMeButton)
    Button withMeButton;

    /**
     * The same list object is passed to OrderListAdapter when the view is built.
     */
    List<SpHyOrderResult> orders = new ArrayList<SpHyOrderResult>();

    /**
     * Pages are counted from 1, and buildParam reads the current value, so pageIndex must be set
     * before building a request for another page.
     */
    int pageIndex = 1;

    /**
     * null means no type filter. Type 3 also switches the adapter to cancelled display.
     */
    Integer btype;

    public BossOrderChildFragment(Integer btype) {
        this.btype = btype;
    }


    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    /**
     * The progress indicator is optional so that a request can run without it. Either way, the
     * reply goes to a MenuItemClickListener bound to this fragment.
     */
    private void loadOrders(SpHyOrderParam param, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }

        HttpClient.request(HttpMethod.POST, requestKeys.orderHistoryUrl,
                param, new MenuItemClickListener(this));
    }

    /**
     * For example, btype 3 with pageIndex 1 asks for page 1 of type-3 orders, 50 per page. With
     * btype null, the type is left unset.
     */
    final SpHyOrderParam buildParam() {
        SpHyOrderParam param = new SpHyOrderParam();
        param.setBtype(btype);
        param.setPageIndex(pageIndex);
        param.setPageSize(50);
        return param;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here. It is attached by the
        // fragment system when it is returned.
        View view = inflater.inflate(R.layout.rec_order_all_car_his, null);
        ViewUtils.inject(this, view);
        PullRefreshHelper.setup(listView);
        // BOTH allows pulling down and pulling up, and both go to the listener set in
        // setupRefresh.
        listView.setMode(Mode.BOTH);
        withMeButton.setVisibility(View.GONE);
        setupRefresh();
        // The first page is requested before the adapter is created, using pageIndex 1.
        loadOrders(buildParam(), true);
        adapter = new OrderListAdapter(getActivity(), orders);
        // 类型 3 为取消工单
        if( btype != null && btype == 3){
            // The cancelled flag is set before setAdapter, so the first time the rows are drawn
            // they already use the cancelled style.
            adapter.setCancelled(true);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        return view;
    }

    /**
     * Created at construction time, so it already exists when onCreateView registers it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);


    private void setupRefresh() {
        // The listener gets this fragment, so it can reach pageIndex, buildParam and loadOrders on
        // refresh.
        listView.setOnRefreshListener(new PageChangeListener(this));
    }
}
