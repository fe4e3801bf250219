/*
 * Shows one status page of the in-factory order list and routes a tapped order to the screen or
 * action for that order's status. loadOrders builds a CarOrdersParam from status, myFlag and the
 * current searchItem and posts it. CarOrdersCallback handles the reply, and pull-to-refresh is
 * handled by PullRefreshListener. Before any navigation, saveOrderState copies the chosen order's
 * ids into the shared BusinessOrderSingle receive result. Permission checks on UserSingle decide
 * whether each action goes ahead or shows a refusal dialog.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SearchItem;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.model.rec.param.CarOrdersParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.service.android_service.ButtonTouchListener;
import com.pritalio.qxzst.ui.adapter.order.OrderListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.ui.fragment.rec.OrderBanlanceFragment;
import com.pritalio.qxzst.ui.fragment.rec.OrderMainFragment;
import com.pritalio.qxzst.ui.fragment.rec.OrderMenuMainFragment;
import com.pritalio.qxzst.ui.fragment.workshop.AllcoteMainFragment;
import com.pritalio.qxzst.ui.fragment.workshop.CarCheckMainFragment;
import com.pritalio.qxzst.ui.fragment.workshop.CheckCarFragment;
import com.pritalio.qxzst.ui.fragment.workshop.RepairingMainFragment;
import com.pritalio.qxzst.ui.fragment.workshop.WaitRepairMainFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 进厂的列表
 */
public class AllCarOrderListFragment extends TabMenuFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;
    @ViewInject(R.id.withMeButton)
    Button withMeButton;

    /**
     * The list the adapter was built with. Positions passed to openOrderDetail, onOrderAction and
     * handleStatusAction index into it.
     */
    List<SpCarsResult> carOrders = new ArrayList<>();
    SearchItem searchItem;
    List<SpCarsResult> loadedCars;
    OrderListAdapter adapter;
    CallBackInterface touchListener = new CarListMineCallback(this);
    /**
     * The status filter sent with each query. It is set by the host's constructor call and kept
     * across recreation through the saved state bundle.
     */
    private int status;
    private Handler handler;
    private Handler adapterHandler = new CarRowHandler(this);
    Integer myFlag = 0;//默认全部车.0:全部 1：我的

    /**
     * Used by AllCarOrderFragment. handler is the host's shared handler, and status selects which
     * orders the page queries.
     */
    public AllCarOrderListFragment(int status, Handler handler) {
        super();
        this.status = status;
        this.handler = handler;
    }

    /**
     * Used by the system when the fragment is recreated. status is restored in onCreate.
     */
    public AllCarOrderListFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the fallback, so a bundle without "status" leaves the field
            // unchanged.
            status = savedInstanceState.getInt("status", status);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    /**
     * The order's ids are saved to shared state before opening OrderMenuMainFragment.
     */
    void openOrderDetail(int position) {
        saveOrderState(carOrders.get(position));
        rightIn(new OrderMenuMainFragment(), 2);
    }

    /**
     * Overwrites five fields of the single shared receive result, so it always describes the order
     * touched most recently.
     */
    private void saveOrderState(SpCarsResult order) {
        BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(order.getCarUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(order.getOwnerId());
        BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(order.getUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(order.getPlateNo());
        BusinessOrderSingle.getInstance().getReceiveResult().setSpIntervalCode(order.getSpIntervalCode());
    }

    void loadOrders(CarOrdersParam param, boolean isShowProgress) {
        if (isShowProgress) {
            showLoading();
        }
        // Query results are handled by CarOrdersCallback.
        HttpClient.request(HttpMethod.POST, requestKeys.carOrdersUrl, param, new CarOrdersCallback(this));
    }

    private void fetchOrder(String orderUuid) {
        showLoading();
        HttpClient.request(HttpMethod.GET, requestKeys.orderUrl + orderUuid, new OrderReloadCallback(this));
    }

    private void deleteOrder(SpCarsResult order) {
        showLoading();
        HttpClient.request(HttpMethod.DELETE, requestKeys.settlementUrl + order.getUuid(), new SettlementRevokeCallback(this));
    }

    private void confirmDelivery(SpCarsResult order) {
        String ownerInfo = "车主:" + order.getOwnerName();
        String estimateInfo = "预计提车:" + DateUtil.formatDateTime(new Date(order.getEstimateTime()));
        String message = ownerInfo + "\n" + estimateInfo;
        new ConfirmTradeDialog(getActivity(), order.getPlateNo(), message, "确认交车", new TakeCarListener(this, order)).show();
    }

    /**
     * Shared state is saved before the permission checks, so it changes even when the action is
     * refused. Status 7 revokes the settlement if permitted. Status 8 only shows a message,
     * whether or not the user may use the cashier. Any other status opens dispatch if allowed.
     */
    void onOrderAction(int position) {
        SpCarsResult order = carOrders.get(position);
        saveOrderState(order);
        if (order.getStatus() == 7) {
            //删除结算权限控制
            if (UserSingle.getInstance().backBalanceAble(order.getIsRescue(), order.getReceiveId())) {
                deleteOrder(carOrders.get(position));
            } else {
                showDialog(-1, "您没有反结算的权限");
            }
        } else if (order.getStatus() == 8) {
            //收银权限控制
            if (UserSingle.getInstance().cashierAble(order.getIsRescue(), order.getReceiveId())) {
                showDialog(-1, "重新收银请到电脑端操作,谢谢");
            } else {
                showDialog(-1, "您没有收银的权限");
            }
        } else {
            if (UserSingle.getInstance().AllcoteOwrkAble(order.getIsRescue(), order.getReceiveId())) {
                rightIn(new AllcoteMainFragment(), 2);
            } else {
                showDialog(-1, "您没有派工的权限");
            }
        }
    }

    /**
     * Opens the screen for the order's status. Statuses 1 and 6 both lead to OrderMainFragment,
     * and 3 and 4 both lead to RepairingMainFragment. Statuses 0, 5 and 8 first check a
     * permission, and any other value does nothing after the state is saved.
     */
    void handleStatusAction(int position) {
        SpCarsResult order = carOrders.get(position);
        saveOrderState(order);
        switch (order.getStatus()) {
            case 0:
                if (UserSingle.getInstance().checkCarAble(order.getIsRescue(), order.getReceiveId())) {
                    rightIn(new CheckCarFragment(), 2);
                } else {
                    showDialog(-1, "您没有检查车辆的权限");
                }
                break;
            case 1:
                rightIn(new OrderMainFragment(), 2);
                break;
            case 2:
                //派工
                rightIn(new WaitRepairMainFragment(), 2);
                break;
            case 3:
                rightIn(new RepairingMainFragment(), 2);
                break;
            case 4:
                //维修
                rightIn(new RepairingMainFragment(), 2);
                break;
            case 5:
                if (UserSingle.getInstance().detectItemAble(order.getIsRescue(), order.getReceiveId())) {
                    //质检
                    rightIn(new CarCheckMainFragment(), 2);
                } else {
                    showDialog(-1, "您没有质检的权限");
                }
                break;
            case 6:
                rightIn(new OrderMainFragment(), 2);
                break;
            case 7:
                //结算
                rightIn(new OrderBanlanceFragment(), 2);
                break;
            case 8:
                //交车
                if (UserSingle.getInstance().deliverAble(order.getIsRescue(), order.getReceiveId())) {
                    confirmDelivery(order);
                } else {
                    showDialog(-1, "您没有交车的权限");
                }
                break;
            default:
                break;
        }
    }

    private void setupRefresh() {
        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    /**
     * With no search, key is -1 and no value is set. With a search, the selected item's index and
     * value are sent as key and value.
     */
    final CarOrdersParam buildQueryParam() {
        CarOrdersParam param = new CarOrdersParam();
        param.setMyflag(myFlag);
        param.setStatus(status);
        if (searchItem != null) {
            param.setKey(searchItem.index);
            param.setValue(searchItem.value);
        } else {
            param.setKey(-1);
        }
        return param;
    }

    @Override
    protected void onViewReady(View view) {
        // The search is cleared here, so the query sent from this point uses key -1.
        searchItem = null;
        loadOrders(buildQueryParam(), true);
    }

    @Override
    public boolean updateFragmentUI(Object message) {
        // A Message makes its obj the new search and reloads the list, and an obj of null clears
        // the search. Any other input only redraws the current rows.
        if (message != null && message instanceof Message) {
            searchItem = (SearchItem) ((Message) message).obj;
            loadOrders(buildQueryParam(), true);
        } else {
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public Object getItemCount() {
        return carOrders.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.rec_order_all_car_list, null);
        ViewUtils.inject(this, contentView);
        withMeButton.setOnTouchListener(new ButtonTouchListener(contentView, touchListener));
        // Users who may not see other people's orders lose the "@我" button and get myFlag 1. This
        // is set before the query below, because buildQueryParam reads myFlag.
        if (!UserSingle.getInstance().otherOrderAble()) {
            withMeButton.setVisibility(View.GONE);
            myFlag = 1;
        } else {
            withMeButton.setText("@我");
        }
        PullRefreshHelper.setup(listView);
        adapter = new OrderListAdapter(getActivity(), carOrders, adapterHandler);
        listView.setAdapter(adapter);
        // The query runs only when the list is still empty, so a view recreated with rows already
        // present keeps them without a reload.
        if (carOrders.size() == 0) {
            loadOrders(buildQueryParam(), true);
        }
        // 设置PullRefreshListView下拉加载和上拉刷新监听
        setupRefresh();
        return contentView;
    }
}
