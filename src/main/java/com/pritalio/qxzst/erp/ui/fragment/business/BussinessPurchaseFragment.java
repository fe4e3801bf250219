/*
 * Shows one supplier's parts in a paged, pull-to-refresh list and lets the user add a part to the
 * cart. When the view is built, the supplier name, supplier id and demanded part are read from
 * ErpMap. processBusinessParts then fills the shared requestParam map and sends a GET to the
 * supplier's parts path, and the reply goes through onReqSuccess to handleBusinessData. pageIndex
 * and isLoading link these steps: refresh and the car-kind confirm reset to page 1 and replace the
 * list, while load-more moves to the next page and appends. Add-to-cart messages from the
 * adapter's Handler build a separate POST map, and its success shows a toast and opens
 * T3PurchaseListFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.CarDetail;
import com.pritalio.qxzst.erp.model.business.ProResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.ui.adapter.business.BusinessPurchaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseListFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BussinessPurchaseFragment extends ContainerHeadFragment {
    /**
     * Map key under which the demand part id read from ErpMap is sent with every parts request.
     */
    public static final String DEMAND_PART_ID = "demandPartId";
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One query map reused by every parts request, so a carKindId put by the confirm message stays
     * in all later page and refresh requests.
     */
    HashMap<String, Object> requestParam;

    private String supplierName;
    private Integer supplierId;
    private BusinessPurchaseAdapter mAdapter;
    /**
     * 1-based page number sent to the server; refresh and the confirm message set it back to 1,
     * and load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * True means the next parts reply is appended as a further page; false means it replaces the
     * whole list.
     */
    private boolean isLoading;
    private SpDemandPartResult supplierParts;
    /**
     * When non-empty, the parts search uses the "keyword" value from ErpMap instead of a keyword
     * built from supplierParts.
     */
    private String reselect;

    public BussinessPurchaseFragment(){
        requestParam = new HashMap<>();
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_purchase, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        supplierName = (String) ErpMap.getValue("supplierName", false);
        supplierParts = (SpDemandPartResult) ErpMap.getValue("supplierParts", false);
        supplierId = (Integer) ErpMap.getValue("supplierId", false);
        // Only read when still null, so a value this instance already holds is kept if the view is
        // rebuilt.
        if (reselect == null) reselect = (String) ErpMap.getValue("ShopingCartFragment", true);
        // Concatenating with "" makes a null name show as the text "null" instead of failing.
        middleTitle.setText(supplierName+"");
        ViewUtil.showImg(rightImage1, R.drawable.search_sign);
        initListView();
    }

    @SuppressWarnings("unchecked")
    private void initListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BusinessPurchaseAdapter();
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The empty view appears whenever the adapter holds no items, including after a search
        // that returns nothing.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The reload runs after Constans.DelayMillis; it resets to page 1 and
                        // clears isLoading so the reply replaces the list.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageIndex = 1;
                                isLoading = false;
                                mSwipeRefreshLayout.setRefreshing(false);
                                // Removes the no-more footer that handleBusinessData adds when a
                                // load-more comes back empty, before loading from page 1 again.
                                mAdapter.removeAllFooterView();
                                // False skips the loading dialog, since the swipe gesture already
                                // gave feedback.
                                processBusinessParts(false);
                            }
                        }, Constans.DelayMillis);
                    }
                }
        );
        //上拉加载
        mAdapter.openLoadMore(pageSize, true);
        // Load-more advances pageIndex and sets isLoading so that handleBusinessData appends the
        // reply instead of replacing the list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        isLoading = true;
                        processBusinessParts(false);
                    }
                }, Constans.DelayMillis);

            }

        });
        // First load, for page 1 with the loading dialog shown.
        processBusinessParts(true);
    }

    private void processBusinessParts(boolean isShowLoading) {
        String keyword = null;
        if(!TextUtils.isEmpty(reselect)){
            keyword = (String) ErpMap.getValue("keyword", false);
        } else{
            if(supplierParts != null && !TextUtils.isEmpty(supplierParts.getCode())){
                keyword =  supplierParts.getCode().replace(" ", "") + "@@" + supplierParts.getBrand() + "@@" + supplierParts.getName();
            }
        }
        // Paging values go as strings, e.g. page 2 of size 30 sends "2" and "30".
        requestParam.put("pageIndex",""+pageIndex);
        requestParam.put("pageSize", ""+pageSize);
        requestParam.put("keyword", keyword);
        // The demand part id is put even when ErpMap has none for it.
        requestParam.put(DEMAND_PART_ID, (Integer) ErpMap.getValue("demandPartId", false));
        if(isShowLoading){
            // supplierId is unboxed here, so it must be present in ErpMap or this throws
            // NullPointerException.
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.BUSINESS + "/find/eSuppiers/" + Integer.toString(supplierId) + "/parts", requestParam, ProResult.class);
        } else{
            addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.BUSINESS + "/find/eSuppiers/" + Integer.toString(supplierId) + "/parts", requestParam, ProResult.class);
        }
    }

    /**
     * Receives adapter events keyed by view id: tv_addShop carries the ProResult to add, and
     * btn_confirm carries a car-kind id String that filters the list from page 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case R.id.tv_addShop:
                    processAddShopCar(msg);
                    break;
                case R.id.btn_confirm:
                    String carId = (String) msg.obj;
                    // Stored in the shared map, so the car-kind filter also applies to later
                    // refresh and load-more requests.
                    requestParam.put("carKindId",  ""+carId);
                    pageIndex = 1;
                    isLoading = false;
                    processBusinessParts(true);
                    break;
            }
        }
    };
    
    /**
     * 添加购物车
     * @param msg
     */
    private void processAddShopCar(final Message msg){
        // Uses a local map, so cart fields never enter the shared parts query.
        HashMap<String,Object> requestParam  = processShopCarParam(msg);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.BUSINESS, requestParam,CarDetail.class);

    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> processShopCarParam(Message msg) {
        // The message object must be the ProResult row the user tapped.
        ProResult selectItem = (ProResult)msg.obj;
        HashMap<String, Object> requestParam = new HashMap<>();
        //partServerId
        requestParam.put("partServerId", ""+supplierId);
        //partServerName
        requestParam.put("partServerName", ""+supplierName);
        // spPartId is sent only when a demanded part was passed in through ErpMap.
        if(supplierParts != null){
            //spPartId
            requestParam.put("spPartId", ""+supplierParts.getPartId());
        }
        //serverPartId
        requestParam.put("serverPartId", ""+selectItem.getServerPartId());
        //num
        requestParam.put("num", "1");
        //oriPrice
        requestParam.put("oriPrice", ""+selectItem.getPrice());
        //price
        requestParam.put("price", ""+selectItem.getPrice());
        //partBrand
        requestParam.put("partBrand", ""+selectItem.getPartBrand());
        //partName
        requestParam.put("partName", ""+selectItem.getPartName());
        //partCode
        requestParam.put("partCode", ""+selectItem.getPartCode());
        //partPic
        requestParam.put("partPic", ""+selectItem.getPartPic());
        return  requestParam;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod urlcode, String whatUrl, Object response) {
        // The parts path also starts with BUSINESS, so it must be tested first; any other BUSINESS
        // URL, such as the cart POST, counts as a successful add.
        if(whatUrl.startsWith(HttpServerConfig.BUSINESS + "/find/eSuppiers/")) {
            handleBusinessData(response);
        } else if(whatUrl.startsWith(HttpServerConfig.BUSINESS)){
            ToastUtil.showLong("已加入");
            rightIn(new T3PurchaseListFragment(), 1);
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod urlcode, String whatUrl, int code, String message, String response) {
        return super.onReqFailure(urlcode, whatUrl, code, message, response);
    }

    /**
     * On load-more, a non-empty reply is appended and the adapter is told more may follow, while
     * an empty or null reply ends loading and adds a no-more footer. Otherwise the reply replaces
     * the list.
     */
    private void handleBusinessData(Object response) {
        List<ProResult> list = (List<ProResult>) response;
        if (isLoading) {
            if ((list != null && list.size() > 0)) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                // A null or empty reply sets an empty list, so the adapter's empty view shows.
                mAdapter.setNewData(new ArrayList<ProResult>());
            }
        }
    }
}
