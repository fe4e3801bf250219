/*
 * Lists appointments from the appointment manager "audit/" path, filtered by isExpired=0, and lets
 * the user receive a car straight from a row. The adapter posts a message to mHandler carrying the
 * row. The handler builds a YyReceiveParam and POSTs it to apponit_rec. onReqSuccess routes each
 * reply by URL prefix, sending list pages to handleNotArrive and receive replies to handleRecCar.
 * handleRecCar caches the returned ids in BusinessOrderSingle, opens OrderMenuFragment and reloads
 * page 1. On a receive failure with error 408 whose body holds car records, carHasInFactory caches
 * them and shows a dialog offering to open that car's business. isUp is set before each list
 * request and tells handleNotArrive whether to append or replace.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.manage.AppointQueryResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.model.manage.YyReceiveParam;
import com.pritalio.qxzst.erp.model.rec.ReceiveResult;
import com.pritalio.qxzst.erp.model.rescue.CarOwnerIdResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.manage.AppointNotArriveAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointNotArrivedFragment extends TabFragment {

    /**
     * dispatchMessage calls super first and then switches on what. Only R.id.txt_receiveCar is
     * handled, and its obj must be a SpOwnerAppointAuditResult. Other messages are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            switch (msg.what) {

                case R.id.txt_receiveCar:
                    SpOwnerAppointAuditResult audit=(SpOwnerAppointAuditResult) msg.obj;
                    recieveCar(audit);
                    break;
            }

        }
    };


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The adapter is created without a backing list, so rows reach it only through setNewData and
     * addData.
     */
    private AppointNotArriveAdapter mAdapter;
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * This is true only for load-more requests, and handleNotArrive reads it to append rather than
     * replace.
     */
    private boolean isUp;

    @Override
    public int setLayoutId() {
        return R.layout.appoint_not_arrive;
    }

    @Override
    public void init() {
        initView();

    }


    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AppointNotArriveAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        // The empty view is set once here and shows whenever setNewData receives an empty list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        // Refresh returns to page 1 in replace mode and clears any "not loading"
                        // footer before requesting.
                        isUp = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        processNotArrive(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more moves to the next page in append mode. The false argument
                        // picks the request without the loading variant.
                        pageIndex++;
                        isUp = true;
                        processNotArrive(false);
                    }
                }, Constans.DelayMillis);

            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped record is shared with the detail fragment through ErpMap under
                // "appointObject".
                ErpMap.putValue("appointObject",mAdapter.getData().get(position));
                rightIn(new AppointAuditDetailFragment(false),1);
            }

        });

        processNotArrive(false);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpType, String whatUrl, Object result) {

        // Replies are routed by URL prefix: list requests go to handleNotArrive and receive
        // requests go to handleRecCar. Any other URL is ignored. The method returns true without
        // calling super.
        if (whatUrl.startsWith(HttpServerConfig.APPOINTMENT_MANAGER_URL)) {
            handleNotArrive(result);
        } else if (whatUrl.startsWith(HttpServerConfig.apponit_rec)) {
            handleRecCar(result);
        }


        return true;
    }


    @Override
    public boolean onReqFailure(AppHttpMethod httpType, String whatUrl, int errorNo, String strMsg, String retMsg) {
        // For the receive call, only error 408 whose body parses to a car record is handled here
        // and returns true. Other receive failures return false without calling super. All other
        // URLs end the pending load-more state and fall back to super.
        if (whatUrl.startsWith(HttpServerConfig.apponit_rec)) {
            if (errorNo == 408) {
                boolean status = carHasInFactory(retMsg);
                if (status) {
                    return true;
                }
            }
        } else {
            mAdapter.notifyDataChangedAfterLoadMore(false);
            return super.onReqFailure(httpType, whatUrl, errorNo, strMsg, retMsg);
        }
        return false;
    }

    /**
     * 车辆已进厂时缓存接车信息并弹出提示
     *
     * @param retMsg
     * @return 是否已处理
     */
    private boolean carHasInFactory(String retMsg) {
        boolean status = false;
        // retMsg is parsed as a JSON array of CarOwnerIdResult, and only the first record is used.
        // It becomes a new ReceiveResult that replaces the one held by BusinessOrderSingle, so
        // OrderMenuFragment can use it if the dialog's button is pressed.
        List<CarOwnerIdResult> carOwnerIdResultList = JSON.parseArray(retMsg, CarOwnerIdResult.class);
        if (carOwnerIdResultList != null && carOwnerIdResultList.size() > 0) {
            CarOwnerIdResult result = carOwnerIdResultList.get(0);
            ReceiveResult receiveResult = new ReceiveResult();
            receiveResult.setCarUuid(result.getCarUuid());
            receiveResult.setOwnerId(result.getOwnerId());
            receiveResult.setSpIntervalCode(result.getSpIntervalCode());
            receiveResult.setPlateNo(result.getPlateNo());
            receiveResult.setReceiveTime(result.getReceiveTime());
            BusinessOrderSingle.getInstance().setReceiveResult(receiveResult);
            // The plate number comes first, then the fixed text, then the receive time formatted
            // as yyyy-MM-dd HH:mm.
            String message = result.getPlateNo() + "  已经进厂\n时间:" + DateUtil.getDateTime(result.getReceiveTime(), "yyyy-MM-dd HH:mm");
            T3DialogUtil.buildAlertDialog(getHoldingActivity(), message, "", "进入该车业务", new CallBackInterface() {
                @Override
                public Object callBack(Object data) {
                    rightIn(new OrderMenuFragment(), 1);
                    return null;
                }
            });
            // The method returns true only when at least one record was parsed. An empty or null
            // parse returns false.
            status = true;
        }
        return status;
    }

    /**
     * 处理未到请求
     *
     * @param result
     */
    private void handleNotArrive(Object result) {
        // Only the first element's results are read. When the response is null or empty and the
        // request is not a load-more, the list is emptied at once.
        List<AppointQueryResult> list = (List<AppointQueryResult>) result;
        List<SpOwnerAppointAuditResult> re = null;
        if (list != null && list.size() > 0) {
            re = list.get(0).getResults();
        } else if (!isUp) {
            mAdapter.setNewData(new ArrayList<SpOwnerAppointAuditResult>());
        }

        // In append mode, a non-empty page is added. An empty page stops load-more and shows the
        // "not loading" footer.
        if (isUp) {
            if (re != null && re.size() > 0) {
                mAdapter.addData(re);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            // In replace mode, the adapter always gets a new list, which is empty when nothing
            // came back, so the empty view shows.
            if (re != null && re.size() > 0) {
                mAdapter.setNewData(re);
            } else {
                mAdapter.setNewData(new ArrayList<SpOwnerAppointAuditResult>());
            }
        }
    }


    /**
     * 接车 handle
     *
     * @param result
     */
    private void handleRecCar(Object result) {
        // A null reply shows a toast. A non-null one stores the receive time under "recTime",
        // updates the cached ids and opens OrderMenuFragment.
        CarOwnerIdResult cartResult = (CarOwnerIdResult) result;
        if (cartResult != null) {
            ErpMap.putValue("recTime", cartResult.getReceiveTime());
            cacheId(cartResult);
            rightIn(new OrderMenuFragment(), 1);
        } else {
            ToastUtil.showShort("接车失败");
        }
        // Whatever the outcome, the list is reloaded from page 1 in replace mode so it reflects
        // the change.
        pageIndex = 1;
        isUp = false;
        processNotArrive(false);
    }

    private void processNotArrive(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        // Every list request sends isExpired as "0".
        params.put("isExpired", "" + 0);
        // true, sent only by updateFragmentUI, uses addHttpReqLoad. Refresh, load-more and the
        // first load pass false and use addHttpReqNoLoad.
        if(isRefresh){
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL + "audit/" + 1, params, AppointQueryResult.class);
        }else{
            addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL + "audit/" + 1, params, AppointQueryResult.class);
        }

    }

    @Override
    public boolean updateFragmentUI(Object object) {
        // Reloads from the first page with the loading indicator.
        pageIndex = 1;
        isUp = false;
        processNotArrive(true);
        return false;
    }

    private void recieveCar(SpOwnerAppointAuditResult result) {
        // The receive request is built from the row's mobile, plate, id and VIN.
        YyReceiveParam yyReceiveParam = getRecParam(result);
        postRecOrderInfo(yyReceiveParam);
    }

    /**
     * 构建接车参数
     *
     * @param result
     * @return
     */
    private YyReceiveParam getRecParam(SpOwnerAppointAuditResult result) {
        YyReceiveParam recParam = new YyReceiveParam();
        recParam.setMobile(result.getMobile());
        recParam.setPlateNo(result.getPlateNo());
        recParam.setAppointId(result.getId());
        recParam.setVin(result.getVin());
        return recParam;
    }

    /**
     * 上传接车信息
     *
     * @param recParam
     */
    private void postRecOrderInfo(YyReceiveParam recParam) {
        // The request object is the body. A CarOwnerIdResult instance is passed as the result
        // type, where the list requests pass a class.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.apponit_rec, recParam, new CarOwnerIdResult());
    }

    private void cacheId(CarOwnerIdResult cartResult) {

        // This assumes BusinessOrderSingle already holds a ReceiveResult, because
        // getReceiveResult() is dereferenced directly. It overwrites that object's order, car,
        // owner, interval code and plate fields.
        BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(cartResult.getOrderUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(cartResult.getCarUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(cartResult.getOwnerId());
        BusinessOrderSingle.getInstance().getReceiveResult().setSpIntervalCode(cartResult.getSpIntervalCode());
        BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(cartResult.getPlateNo());
    }
}
