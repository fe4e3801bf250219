/*
 * Shows the in-shop car list: it loads cars with a POST request, shows them in a list or a
 * 3-column grid, and opens a car's pages on tap. Each request is built by createParam from the
 * shared fields myFlag, orderStatus and searchItem. The reply arrives in onReqSuccess and is
 * rendered by handleFindCars, which then sends the result count to the handler given by the host.
 * Plate search, scanning, status filtering, the "related to me" toggle and pull-to-refresh all
 * change those fields and then send a new request. Tapping a car writes its ids into shared caches
 * (BusinessOrderSingle, ErpMap) before another fragment is opened with rightIn.
 */
package com.pritalio.qxzst.erp.ui.fragment.allcar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.TopTrackListener;
import com.pritalio.qxzst.erp.model.SearchItem;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.model.rec.param.CarOrdersParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3AllCarItemGridAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3AllCarItemListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionNormalFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
* 在厂车列表模块
* */
public class T3AllCarOrderListInWorkFragment extends ContainerFragment {

    @BindView(R.id.lyt_header)
    LinearLayout mLytHeader;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.img_showStatus)
    ImageView mImgShowStatus;
    @BindView(R.id.txt_showStatus)
    TextView mTxtShowStatus;
    @BindView(R.id.lyt_RelateMe)
    LinearLayout mLytRelateMe;
    @BindView(R.id.lyt_showStatus)
    LinearLayout mLytShowStatus;


    /**
     * Both adapters wrap the same mDatas list, so refilling mDatas feeds whichever layout is
     * active.
     */
    private T3AllCarItemListAdapter mAdapterList;
    private T3AllCarItemGridAdapter mAdapterGrid;
    /**
     * Rows currently shown; it can be a filtered subset of list, for example after the "today
     * estimate" filter.
     */
    private List<SpCarsResult> mDatas = new ArrayList<>();
    /**
     * Last unfiltered server reply; filterData filters this list locally, so it must hold the
     * latest full result.
     */
    private List<SpCarsResult> list = new ArrayList<>();
    /**
     * Status filter sent to the server; -1 means no status filter. handleFindCars resets it after
     * every reply, so a chosen status only applies to one request.
     */
    private Integer orderStatus = -1;
    /**
     * Active search; index 0 means a plate search, and null makes createParam send key -1.
     */
    private SearchItem searchItem;
    /**
     * Receives a Message whose obj is the loaded car count; it stays null with the no-argument
     * constructor, and then no message is sent.
     */
    private Handler mHandler;
    //默认列表显示
    private boolean isShowTable = true;
    public T3AllCarOrderListInWorkFragment() {
        super();
    }
    /**
     * Host-supplied handler; this constructor exists only so the count can be reported back to the
     * host.
     */
    @SuppressLint("ValidFragment")
    public T3AllCarOrderListInWorkFragment(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * 0 shows all cars, 1 only those related to the current user; withMeItem switches between the
     * two.
     */
    private Integer myFlag=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_rec_order_all_car_list_in, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }
    /**
     * Reads any preset status from ErpMap and falls back to -1. It renders the cached reply if one
     * exists, otherwise it requests the list. Adapters and listeners are set up afterwards.
     */
    private void init() {
        // 初始化数据
        orderStatus = (Integer) ErpMap.getValue("orderStatus");
        if (orderStatus == null) {
            orderStatus = -1;
        }
        // list starts as an empty list, so a fresh instance always requests; a reused instance
        // whose view is rebuilt re-renders its last reply without a new request.
        if (list == null || list.size() == 0) {
            findCarItemInfo(createParam());
        } else {
            handleFindCars();
        }

        // 初始化适配器及组件
        initAdapter();
        // 设置监听器
        setListener();
        // Passes the header to TopTrackListener so that scrolling the list can move it.
        mRecyclerView.addOnScrollListener(new TopTrackListener(mLytHeader));
    }

    /**
     * The saved "status" preference picks the layout. Only the grid label selects the grid; a
     * missing or unknown value falls back to the list.
     */
    private void initAdapter() {

        mAdapterList = new T3AllCarItemListAdapter(mDatas);
        mAdapterGrid = new T3AllCarItemGridAdapter(mDatas);
        String status = SPUtil.readSP("status");
        //第一次进来都会走这个方法
        if ("列表显示".equals(status)) {
            isShowTable = true;
            showListUI();
        } else if ("模块显示".equals(status)) {
            isShowTable = false;
            showGridUI();
        } else {
            isShowTable = true;
            showListUI();
        }

    }

    /**
     * 显示模块样式
     */

    private void showGridUI() {

        // Three columns, vertical, not reversed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapterGrid);
        mAdapterGrid.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        //初始化
        mTxtShowStatus.setText("列表显示");
        ViewUtil.showImg(mImgShowStatus, R.drawable.t3_liebiaoxianshi);
        // A fixed car UUID goes to the work-order summary instead of the car menu. Any other car
        // goes through toMainMenuPage. The same branch is repeated in showListUI, so both layouts
        // behave the same way.
        mAdapterGrid.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SpCarsResult item = mDatas.get(position);
                // Besides caching the ids, it builds a CarOrderResult from the row so the summary
                // page has the owner, phone, plate and order ids without a new lookup.
                if("5bb63a0c75ee4491b4803bd49a2661c1".equals(item.getCarUuid())){
                    cacheCarId(item);
                    //特定任务车辆，不进入主菜单
                    CarOrderResult carOrderResult = new CarOrderResult();
                    carOrderResult.setCarUuid(item.getCarUuid());
                    carOrderResult.setUuid(item.getUuid());
                    carOrderResult.setOwnerName(item.getOwnerName());
                    carOrderResult.setOwnerMobile(item.getRepairMobile());
                    carOrderResult.setPlateNo(item.getPlateNo());
                    // The two flags are set together with order_result; isAddBill false and
                    // isProducts true are stored for the summary page.
                    ErpMap.putValue("order_result",carOrderResult);
                    //是否有增单业务标签
                    ErpMap.putValue("isAddBill",false);
                    ErpMap.putValue("isProducts",true);
                    rightIn(new WorkOrderSummaryFragment(),1);
                }else{
                    toMainMenuPage(mDatas.get(position));
                }
            }
        });
    }

    /**
     * 显示列表样式
     */

    private void showListUI() {

        // The toggle label and icon name the other mode, so in list mode they offer the grid, and
        // the reverse in showGridUI.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapterList);
        mAdapterList.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        //初始化
        ViewUtil.showImg(mImgShowStatus, R.drawable.t3_mokuaixianshi);
        mTxtShowStatus.setText("模块显示");

        // The position indexes mDatas directly, so mDatas must match what the adapter shows.
        mAdapterList.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SpCarsResult item = mDatas.get(position);
                if("5bb63a0c75ee4491b4803bd49a2661c1".equals(item.getCarUuid())){
                    //特定任务车辆，不进入主菜单
                    cacheCarId(item);
                    CarOrderResult carOrderResult = new CarOrderResult();
                    carOrderResult.setCarUuid(item.getCarUuid());
                    carOrderResult.setUuid(item.getUuid());
                    carOrderResult.setOwnerName(item.getOwnerName());
                    carOrderResult.setOwnerMobile(item.getRepairMobile());
                    carOrderResult.setPlateNo(item.getPlateNo());
                    ErpMap.putValue("order_result",carOrderResult);
                    //是否有增单业务标签

                    ErpMap.putValue("isAddBill",false);
                    ErpMap.putValue("isProducts",true);
                    rightIn(new WorkOrderSummaryFragment(),1);
                }else{
                    toMainMenuPage(mDatas.get(position));
                }

            }
        });
    }

    /**
     * On refresh it waits Constans.DelayMillis, clears the status filter and the search, and sends
     * the request without the loading overlay. The spinner is stopped right after sending, not
     * when the reply arrives.
     */
    private void setListener() {
        // 下拉刷新
        mSwipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                orderStatus = -1;
                                searchItem = null;
                                findCarItemInfoNoLoad(createParam());
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });
    }

    /**
     * The ids are cached before the menu opens, because the menu is entered with the shared
     * singleton already filled.
     */
    private void toMainMenuPage(SpCarsResult spCarsResult) {
        cacheCarId(spCarsResult);
        rightIn(new OrderMenuFragment(), 2);
    }

    /**
     * Copies the car, owner, order uuid, plate and interval code of the tapped row into the shared
     * receive result in BusinessOrderSingle.
     */
    private void cacheCarId(SpCarsResult spCarsResult) {
        BusinessOrderSingle.getInstance().getReceiveResult()
                .setCarUuid(spCarsResult.getCarUuid());
        BusinessOrderSingle.getInstance().getReceiveResult()
                .setOwnerId(spCarsResult.getOwnerId());
        BusinessOrderSingle.getInstance().getReceiveResult()
                .setOrderUuid(spCarsResult.getUuid());
        //车牌同步一下
        BusinessOrderSingle.getInstance().getReceiveResult()
                .setPlateNo(spCarsResult.getPlateNo());
        BusinessOrderSingle.getInstance()
                .getReceiveResult().setSpIntervalCode(spCarsResult.getSpIntervalCode());
    }

    /**
     * Example: myFlag 1, orderStatus 3 and no search give myflag 1, status 3, key -1; a plate
     * search for "AB12345" gives key 0, value "AB12345".
     */
    private CarOrdersParam createParam() {
        CarOrdersParam param = new CarOrdersParam();
        param.setMyflag(myFlag);
        param.setStatus(orderStatus);
        if (searchItem != null) {
            param.setKey(searchItem.index);
            param.setValue(searchItem.value);
        } else {
            param.setKey(-1);
        }
        return param;
    }

    @OnClick({R.id.lyt_RelateMe, R.id.lyt_showStatus})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.lyt_RelateMe:
                withMeItem();
                break;
            case R.id.lyt_showStatus:
                switchShowWay();
                break;

        }
    }


    /**
     * 切换显示状态
     */
    private void switchShowWay() {
        // Each tap flips the layout and saves the label of the new mode, which is the same value
        // initAdapter reads on the next start.
        if (isShowTable) {
            showGridUI();
            SPUtil.writeSP("status", "模块显示");
            isShowTable = false;
        } else {
            showListUI();
            SPUtil.writeSP("status", "列表显示");
            isShowTable = true;
        }
    }


    // 与我相关的
    private void withMeItem() {
        // The button is dimmed to 0.6 alpha while the filter is on. Toggling also drops any
        // search, so the new request covers all cars for the chosen scope.
        if (myFlag == 0) {
            myFlag = 1;
            mLytRelateMe.setAlpha(0.6f);
        } else {
            myFlag = 0;
            mLytRelateMe.setAlpha(1f);
        }
        searchItem = null;
        findCarItemInfo(createParam());
    }

    /**
     * 请求成功处理
     *
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
                                Object result) {
        // The car list URL is matched exactly, while the balance and take-car URLs are matched by
        // prefix. Any other URL is ignored, and true is still returned.
        if (whatUrl.equals(HttpServerConfig.factory_spcars)) {
            list = (List<SpCarsResult>) result;
            handleFindCars();
        } else  if (whatUrl.startsWith(HttpServerConfig.order_balance)) {
            handleBanlance();
        }  else if (whatUrl.startsWith(HttpServerConfig.take_car)) {
            // After a car leaves the shop, the list is loaded again with the current parameters.
            showRemaindDialog(-1, "车辆已经出厂");
            // 刷新列表
            findCarItemInfo(createParam());
        }
        return true;
    }

    /**
     * Rebuilds mDatas from list and pushes it into the adapter of the active layout, then reports
     * the count. The count is list.size() when cars were found and 0 otherwise.
     */
    private void handleFindCars() {
        orderStatus = -1;
        mDatas.clear();
        Message msg = Message.obtain();
        if (list != null && list.size() > 0) {
            // 如果是按车牌查到了车辆，跳转到车辆主页
            if (list.size() == 1 && searchItem != null && searchItem.index == 0) {
                toMainMenuPage(list.get(0));
                searchItem = null;
            }
            mDatas.addAll(list);
            if(isShowTable){
                mAdapterList.setNewData(mDatas);
            }else{
                mAdapterGrid.setNewData(mDatas);
            }
            msg.obj = list.size();
        } else {
            // A plate search with no result asks whether to receive the car or view its history.
            // Other searches just show the empty view.
            if (searchItem != null && searchItem.index == 0) {
                handleSearchCar();
            }
            if(isShowTable){
                mAdapterList.setNewData(mDatas);
            }else{
                mAdapterGrid.setNewData(mDatas);
            }
            msg.obj = 0;
        }
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 按车牌搜索--输入
     */
    public void searchForPlate() {
        // The dialog's callback returns an Integer when scanning is chosen and typed text
        // otherwise. The text becomes a plate search with index 0.
        T3DialogUtil.buildPlateNoSearchDialog(new CallBackInterface() {
            @Override
            public Object callBack(Object r) {
                if (r instanceof Integer) {
                    // An Integer from the dialog means scanning was chosen; request code SAO_PLATENO is
                    // handled in doPhotoByAlbumCamera.
                    requestActivityResult(SAO_PLATENO);
                } else {
                    searchItem = new SearchItem(r.toString(), 0);
                    findCarItemInfo(createParam());
                }
                return null;
            }
        });
    }

    /**
     * 按车牌搜索-扫描
     */
    public void scanPlate() {
        // The scanned result arrives in doPhotoByAlbumCamera with the same request code.
        requestActivityResult(SAO_PLATENO);
    }

    /**
     * 根据工单状态过滤
     */
    public void filterData() {
        // The list position is sent as the status code, so the order of R.array.orderStatus must
        // match the server's status values.
        String[] orderstatus = ResourceUtils.getArray(R.array.orderStatus);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "工单状态",
                Arrays.asList(orderstatus), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Position 9 never reaches the server. It keeps only cars in the last
                        // reply whose estimate time falls on today's date, comparing both as
                        // yyyy-MM-dd strings.
                        if (position != 9) {
                            orderStatus = position;
                            searchItem = null;
                            findCarItemInfo(createParam());
                        } else { // 今日预计
                            mDatas.clear();
                            String curDate = DateUtil.getDateTime(
                                    System.currentTimeMillis(), "yyyy-MM-dd");
                            // Filters list, not mDatas, so repeated filtering always starts from
                            // the full reply.
                            for (SpCarsResult cr : list) {
                                String estimateDate = DateUtil.getDateTime(cr.getEstimateTime(),"yyyy-MM-dd");
                                if (curDate.equals(estimateDate)) {
                                    mDatas.add(cr);
                                }
                            }
                            if(isShowTable){
                                mAdapterList.setNewData(mDatas);
                            }else{
                                mAdapterGrid.setNewData(mDatas);
                            }
                        }
                    }
                });
    }

    /**
     * 搜索车辆时--如果车辆列表为空
     */
    private void handleSearchCar() {
        // searchItem is not null here because handleFindCars only calls this after checking it.
        String content = searchItem.value
                + " 目前不在厂内,是否“接车”或查看“维修历史”记录?";
        T3DialogUtil.buildAlertDialog(getHoldingActivity(), content, "历史维修",
                "接车", new CallBackInterface() {
                    @Override
                    public Object callBack(Object r) {
                        // The dialog returns the id of the clicked button: the confirm id starts a
                        // car reception and the cancel id opens the full order history.
                        Integer id = (Integer) r;
                        if (id != null && id == R.id.dialog_confirm) {
                            recCar();
                        } else if (id != null && id == R.id.dialog_cancel) {
                            // Only a plate search passes its plate to the history list;
                            // workshop_type 1 is set in both cases.
                            if(searchItem != null && searchItem.index==0 ){
                                ErpMap.putValue("plateNo", searchItem.value);
                            }
                            //历史维修，跳转到完整订单列表。传 1
                            ErpMap.putValue("workshop_type",1);
                            rightIn(new T3AllCarOrderListFragment(), 1);
                            searchItem = null;
                        }
                        return null;
                    }
                });
    }

    /**
     * 接车
     */
    private void recCar() {
        // A plate needs at least 7 characters. Shorter or empty input only shows a toast, and the
        // search is kept.
        if (!TextUtils.isEmpty(searchItem.value) && searchItem.value.length() >= 7) {
            ReceiveCarResult recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(searchItem.value);
            ErpMap.putValue("recCarResult", recCarResult);
            rightIn(new ReceptionNormalFragment(), 3);
            searchItem = null;
        } else {
            ToastUtil.showLong("车牌号格式不正确");
        }
    }

    /**
     * 跳转到工单汇总页面
     */
    private void handleBanlance() {
        // Opened when a balance request succeeds.
        rightIn(new WorkOrderSummaryFragment(), 2);
    }

    @Override
    public void doPhotoByAlbumCamera(int requestCode, Object result) {
        // 扫码搜索
        if (requestCode == SAO_PLATENO) {
            // The scanned value is searched like a typed plate, with index 0, so a single match
            // opens the car directly.
            searchItem = new SearchItem(result.toString(), 0);
            findCarItemInfo(createParam());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapterList.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapterList.onStopView();
    }
    /**
     * Both request methods send the same parameters to the same URL. This one uses the loading
     * variant.
     */
    private void findCarItemInfo(CarOrdersParam carOrdersParam) {
        addHttpReqLoad(AppHttpMethod.POST,
                HttpServerConfig.factory_spcars, carOrdersParam,
                SpCarsResult.class);
    }
    /**
     * The variant without the loading overlay is used only by pull-to-refresh.
     */
    private void findCarItemInfoNoLoad(CarOrdersParam carOrdersParam) {
        addHttpReqNoLoad(AppHttpMethod.POST,
                HttpServerConfig.factory_spcars, carOrdersParam,
                SpCarsResult.class);
    }

}
