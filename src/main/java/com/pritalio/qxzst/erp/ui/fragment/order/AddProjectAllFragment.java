/*
 * Shows a paged, searchable list of service items for an order and lets the user pick items into a
 * selection list shared with the parent, create new items, or change an item's price. Every list
 * fetch goes through findItemInfo, which builds a GET URL from pageIndex, pageSize and keyWords;
 * onReqSuccess then routes each reply by URL prefix to the list, price or create handler.
 * mSelectResultItems is the list handed in by the parent, and changes to it are followed by
 * parentHandler.sendEmptyMessage(0). The adapter and dialogs report events through MyHandler,
 * which switches on the message what value. One-time guide popups appear after a non-empty list
 * loads and are closed by per-second countdown timers.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.ServiceItemParam;
import com.pritalio.qxzst.erp.model.rec.param.SpItemIntervalPriceParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.activity.VideoPlayerActivity;
import com.pritalio.qxzst.erp.ui.adapter.rec.OrderItemSourceAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.guide.project.GuideProjectEditDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.project.GuideProjectSelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.AddOrderItemReasonDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.T3CreateItemDialog;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Setup starts in init, which TabLazyFragment calls; every later fetch, search and selection
 * change flows from the listeners installed there.
 */
public class AddProjectAllFragment extends TabLazyFragment {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.fab_Btn)
    AddFloatingActionButton mFabBtn;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * what value for the debounced search message; the other what values MyHandler handles are
     * view ids.
     */
    private static final int MSG_SEARCH = 1;
    /**
     * Request code for the video player; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_VIDEO = 200;
    private OrderItemSourceAdapter mAdapter;
    //属性
    private List<SpServiceItemResult> mSelectResultItems = new ArrayList<>();
    private OrderItemService itemService = new OrderItemService();
    public CarOrderResult mCarOrderResult;
    /**
     * When true, tapping a row or creating an item opens the reason dialog instead of adding the
     * item to the selection.
     */
    public boolean isAddItem = false;// 是否为增项页面
    private int pageSize = 30;// 每页展示条目
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Starts at 1; refresh and search reset it to 1, and load-more increments it before fetching.
     */
    private int pageIndex = 1;// 当前页数
    String keyWords = "";// 要查询的关键字
    /**
     * true makes the next list reply append to the adapter (load-more); false makes it replace the
     * data.
     */
    private boolean isLoading;
    /**
     * Price sent in the last price request; updatePrice writes it into the row once the server
     * confirms.
     */
    private BigDecimal updateItemPrice;
    /**
     * Adapter row being repriced; -1 means no row has been chosen, and updateItemPrice sends
     * nothing in that case.
     */
    private int updateItemPriceIndex = -1;
    /**
     * Set only by the two-argument constructor; receives empty message 0 after selection or list
     * changes.
     */
    private Handler parentHandler;// 父Activity的Handler
    //指导Dialog
    private Timer mTimer = null;
    private Timer mTimerSelect = null;
    /**
     * Countdowns for the guide popups. Ticks come every 1000 ms from 1 ms, so mCount goes 1, 0, -1
     * and the edit guide closes on the third tick (about 2 s); mCountSelect reaches -1 on the
     * sixth tick (about 5 s).
     */
    private int mCount = 2;
    private int mCountSelect = 5;
    /**
     * Most recently built reason dialog; capture paths and the video list are delivered to it.
     */
    AddOrderItemReasonDialog reasonDialog;
    private GuideProjectEditDialog mGuideProjectEditDialog;
    private GuideProjectSelectDialog mGuideProjectSelectDialog;


    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public AddProjectAllFragment() {
    }

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes arguments; the given
     * list becomes the shared selection and the handler becomes parentHandler.
     */
    @SuppressLint("ValidFragment")
    public AddProjectAllFragment(List<SpServiceItemResult> selectResultItems, Handler handler) {
        this.mSelectResultItems = selectResultItems;
        this.parentHandler = handler;
    }

    /**
     * Only redraws the current rows; the argument is ignored and false is always returned.
     */
    @Override
    public boolean updateFragmentUI(Object object) {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public int setLayoutId() {
        return R.layout.rec_order_item_source_normal;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        // The adapter has to exist before setListener, which installs refresh, load-more and click
        // listeners on it.
        initAdapter();
        setListener();
        // keyWords is cleared so the first fetch is unfiltered.
        keyWords = "";
        findItemInfo();
        initSearch();
    }

    private void initAdapter() {
        mAdapter = new OrderItemSourceAdapter(mSelectResultItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Row events from the adapter go to MyHandler, for example the itemPrice, img_Video and
        // iv_add cases.
        mAdapter.setHandler(mHandler);
        // The empty view is shown whenever the adapter holds no rows, such as after an empty
        // first-page reply.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    public OrderItemSourceAdapter getAdapterAll(){
        return mAdapter;
    }

    @OnClick(R.id.fab_Btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_Btn:
                createItem();
                break;
            default:
                break;
        }
    }

    private void createItem() {
        // Creating is allowed only with an order loaded and the permission for that order's rescue
        // flag and receive id; otherwise a toast is shown.
        if(mCarOrderResult != null && UserSingle.getInstance().createOrderItemAble(mCarOrderResult.getIsRescue(),mCarOrderResult.getReceiveId())){
            T3CreateItemDialog itemDialog = new T3CreateItemDialog(getHoldingActivity());
            // The current search text is stored under "itemName" in ErpMap before the dialog
            // opens. An empty search stores "".
            ErpMap.putValue("itemName", keyWords);
            // MyHandler's fab_Btn case takes a ServiceItemParam from msg.obj and sends it to
            // createOrderItem.
            itemDialog.setHandler(mHandler);
            if (!itemDialog.isShowing()) {
                itemDialog.show();
            }
        }else{
            ToastUtil.showShort("您没有创建项目的权限");
        }

    }

    private void showAddReasonDialog() {
        // A new dialog replaces reasonDialog each time, so capture and video results go to the
        // newest one.
        reasonDialog = new AddOrderItemReasonDialog(getHoldingActivity());
        reasonDialog.setHandler(mHandler);
        if (reasonDialog.isShowing()) {
            reasonDialog.dismiss();
        } else {
            reasonDialog.show();
        }
    }

    private void setListener() {
        // 刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis the list restarts: page 1, no keyword, replace mode.
                // Removing footers clears the "no more" footer that initServerData adds when
                // load-more runs dry.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        keyWords = "";
                        isLoading = false;
                        findItemInfo();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });
        // 上拉加载--pageSize是页大小
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Append mode plus the next page; after the first load, pageIndex goes
                        // from 1 to 2 and the URL asks for pageIndex=2.
                        isLoading = true;
                        pageIndex++;
                        findItemInfo();
                    }
                }, Constans.DelayMillis);
            }
        });

        // 点击添加
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions past the data, such as footer rows, are ignored.
                if (position < mAdapter.getData().size()) {
                    // 判断包含当前点击项
                    if (itemService.containsItem(mAdapter.getData().get(position), mSelectResultItems)) {
                        if (mAdapter.getData().get(position).getIsSelected() == 0) {
                            Integer itemNo = mAdapter.getData().get(position).getNo();
                            if (itemNo != null) {
                                itemService.removeItemByItemNo(mSelectResultItems, itemNo);
                            }
                        }
                    } else {
                        // Adding to a running order does not touch the selection here; the item is
                        // parked under "addItem" and the reason dialog takes over.
                        if (isAddItem) {//增项操作——跳转
                        	//判断增项权限
                        	if (UserSingle.getInstance().increaseItemAble(mCarOrderResult.getIsRescue(),mCarOrderResult.getReceiveId())) {
                                ErpMap.putValue("addItem", mAdapter.getData().get(position));
                                showAddReasonDialog();
							}else{
								ToastUtil.showShort("您没有增项的权限");
							}
                        } else {//添加项目操作——更新本地数据
                            // A plain add puts the item straight into the shared selection when
                            // the order allows it.
                            if (mCarOrderResult!=null && UserSingle.getInstance().addOrderItemAble(mCarOrderResult.getIsRescue(), mCarOrderResult.getReceiveId())) {
                                mSelectResultItems.add(mAdapter.getData().get(position));
                            }else{
                                ToastUtil.showShort("您没有添加项目权限");
                            }
                        }
                        
                    }
                    // Whatever branch ran, the parent is notified, the rows are redrawn, and the
                    // select guide is closed.
                    parentHandler.sendEmptyMessage(0);
                    mAdapter.notifyDataSetChanged();
                    if(null != mGuideProjectSelectDialog){
                        mGuideProjectSelectDialog.getCustomPopupWindow().dismiss();
                    }
                }
            }
        });
    }

    /**
     * 初始化编辑框
     */
    private void initSearch() {
        // 初始化编辑框
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action hides the keyboard, takes the box text as keyWords, and
                // reloads page 1 in replace mode. Returning false lets the editor's default
                // handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    KeyBoardUtils.hideSysInput(getHoldingActivity(), mEdtSearch);

                    keyWords = mEdtSearch.getText().toString();

                    pageIndex = 1;
                    isLoading = false;
                    findItemInfo();
                }
                return false;
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels any pending search and, if the text is not empty, schedules a
                // new one after Constans.Delay_SEARCH_Millis, so only the last edit in a burst
                // fetches. Clearing the box schedules nothing, and keyWords keeps its old value.
                if (mHandler.hasMessages(MSG_SEARCH))
                    mHandler.removeMessages(MSG_SEARCH);
                if (!TextUtils.isEmpty(s))
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH, Constans.Delay_SEARCH_Millis);
            }
        });
    }

    /**
     * 查询收费项方法
     */
    private String getUrl() {

        // With pageIndex 2 and pageSize 30 the query ends in "?pageIndex=2&pageSize=30&querystr="
        // followed by keyWords, URL-encoded. An empty keyWords leaves querystr blank.
        String url = HttpServerConfig.service_item_all + SPUtil.readSP("ORDER_UUID") + "/"
                + SPUtil.readSP("INTERVAL_CODE") + "?"
                + "pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&querystr=" + Uri.encode(keyWords);

        // The order UUID and interval code are read from SPUtil on each call, so each fetch uses
        // whatever those keys hold at that moment.
        return url;
    }

    @Override
    protected void doCaptureRecordData(String path, int position) {
        super.doCaptureRecordData(path, position);
        // Captures that arrive before any reason dialog exists are dropped, and positions other
        // than 0 and 1 are ignored.
        if (reasonDialog != null) {
            // 0 为图片, 1 为视频
            if (position == 0) {
                reasonDialog.updateImg(path);
            } else if (position == 1) {
                reasonDialog.updateVideo(path);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is read back from the same "videoList" key that MyHandler's img_Video case
        // stores before it starts the player; resultCode is not checked.
        if (requestCode == REQUEST_VIDEO) {
            List<String> mVideoList = (List<String>) ErpMap.getValue("videoList", false);
            if (reasonDialog != null) {
                reasonDialog.updateVideoList(mVideoList);
            }
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod nMethod, String nRequestUrl, Object nResponseObj) {
        // The first matching URL prefix wins; the create branch also requires POST. true is
        // returned for every reply, including ones no branch matches.
        if (nRequestUrl.startsWith(HttpServerConfig.SET_ITEM_PRICE)) {//修改价格
            updatePrice();
        } else if (nRequestUrl.startsWith(HttpServerConfig.service_item_all)) {//请求项列表
            handleGetItems(nResponseObj);
        } else if (nRequestUrl.startsWith(HttpServerConfig.ADD_ITEM) && nMethod == AppHttpMethod.POST) {//新增项目
            handleCreateItem(nResponseObj);
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod nMethod, String nReqUrl, int code, String errorStr, String errorMsg) {
        // Failures get the base class handling only; nothing here resets isLoading or pageIndex.
        return super.onReqFailure(nMethod, nReqUrl, code, errorStr, errorMsg);
    }

    /**
     * 初始新建服务项目返回值
     */
    private void handleCreateItem(Object nResponseObj) {
        ToastUtil.showLong("新建成功");
        // The cast matches the SpServiceItemResult response type that createOrderItem passes with
        // the request.
        SpServiceItemResult serviceItemResult = (SpServiceItemResult) nResponseObj;
        addOrderItemToAdapter(serviceItemResult);
    }

    /**
     * 修改价格
     */
    private void updatePrice() {
        showRemaindDialog(-1, "修改成功");
        // Writes the confirmed price into both price and fee of the row at updateItemPriceIndex,
        // then brings the matching selected item in line.
        mAdapter.getData().get(updateItemPriceIndex).setItemPrice(updateItemPrice);
        mAdapter.getData().get(updateItemPriceIndex).setItemFee(updateItemPrice);
        mAdapter.notifyDataSetChanged();
        updateSelectItemPrice();
    }

    /**
     * 初始列表
     */
    private void handleGetItems(Object nResponseObj) {
        // The list reply is cast to a list of SpServiceItemResult and handled by initServerData.
        List<SpServiceItemResult> mResult = (List<SpServiceItemResult>) nResponseObj;
        initServerData(mResult);
    }


    private void initServerData(List<SpServiceItemResult> mResults) {
        // Append mode: rows are added and true lets load-more continue; an empty page adds the "no
        // more" footer and false stops it.
        if (isLoading) {
            if (mResults != null && mResults.size() > 0) {
                mAdapter.addData(mResults);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // Replace mode: a non-empty reply replaces the rows and may show the guides. An empty
            // reply clears the list and, if a keyword was searched, offers to create that item;
            // confirming calls createItem, which stores the keyword as "itemName".
            if (mResults != null && mResults.size() > 0) {
                mAdapter.setNewData(mResults);
                showGuideDialog();//展示指导
            } else {
                // 添加空数据提示
                mAdapter.setNewData(new ArrayList<SpServiceItemResult>());
                // 提示新建项目
                if (!TextUtils.isEmpty(keyWords)) {
                    String message = "没有找到您要的\"" + keyWords + "\",去创建一个吧";
                    T3DialogUtil.buildAlertDialog(getHoldingActivity(), message, "", "创建", new CallBackInterface() {
                        @Override
                        public Object callBack(Object object) {
                            createItem();
                            return null;
                        }
                    });
                }
            }
        }
        // The parent is notified after every list reply, whichever branch ran.
        parentHandler.sendEmptyMessage(0);
    }

    private void showGuideDialog() {
        // Runs after 1000 ms so the rows are laid out. The edit guide anchors to the price text of
        // the first child row, and the select guide anchors to the selected icon of the last
        // laid-out row.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each guide is shown only while guides are enabled and its own app flag is not
                // set, and each one starts its own countdown.
                if (GuidePreference.isShowGuideDialog()) {
                    if (!GuidePreference.getAppFlag("isShowProjectEdit")) {
                        mGuideProjectEditDialog = new GuideProjectEditDialog();
                        mGuideProjectEditDialog.showPopupWindow(mRecyclerView.getChildAt(0).findViewById(R.id.txt_itemPrice));
                        initTimer();
                    }
                    if (!GuidePreference.getAppFlag("isShowProjectSelect")) {
                        mGuideProjectSelectDialog = new GuideProjectSelectDialog();
                        mGuideProjectSelectDialog.showPopupWindow(mRecyclerView.getLayoutManager()
                                .getChildAt(mRecyclerView.getLayoutManager().getChildCount() - 1)
                                .findViewById(R.id.img_selected));
                        initTimerSelect();
                    }
                }
            }
        }, 1000);
    }

    /**
     * 初始化Timer
     */
    private void initTimer() {
        // The timer thread posts every tick to the UI thread through UIUtils.post, so the counter
        // and the popup are only touched there. At mCount below 0 the timer is cancelled and the
        // edit guide is closed.
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(new ITimerListener() {
            @Override
            public void onTimer() {
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mCount--;
                        if (mCount < 0) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            if (mGuideProjectEditDialog != null) {
                                mGuideProjectEditDialog.getCustomPopupWindow().dismiss();
                            }
                        }
                    }
                });
            }
        });
        mTimer.schedule(task, 1, 1000);
    }

    /**
     * 选中操作时初始化Timer
     */
    private void initTimerSelect() {
        // Same scheme as initTimer, but with mCountSelect starting at 5, so the select guide
        // closes on the sixth tick.
        mTimerSelect = new Timer();
        BaseTimerTask task = new BaseTimerTask(new ITimerListener() {
            @Override
            public void onTimer() {
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mCountSelect--;
                        if (mCountSelect < 0) {
                            if (mTimerSelect != null) {
                                mTimerSelect.cancel();
                                mTimerSelect = null;
                            }
                            if (mGuideProjectSelectDialog != null) {
                                mGuideProjectSelectDialog.getCustomPopupWindow().dismiss();
                            }
                        }
                    }
                });
            }
        });
        mTimerSelect.schedule(task, 1, 1000);
    }

    /**
     * 调用接口，创建订单项目
     */
    private void createOrderItem(ServiceItemParam serviceItemParam) {
        // POSTs the new item; handleCreateItem receives the reply through the ADD_ITEM branch of
        // onReqSuccess.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.ADD_ITEM, serviceItemParam, new SpServiceItemResult());
    }

    /**
     * 增加项目到订单处理Adapter中
     */
    private void addOrderItemToAdapter(SpServiceItemResult mItem) {
        // 处理整个页面的数据
        mItem.setIsSelected(0);
        // The new item is marked isSelected 0 first. It then follows the same split as a row tap:
        // reason dialog for an added item, or direct selection for a plain add.
        if (isAddItem) {//增项操作——跳转
        	
        	if (UserSingle.getInstance().increaseItemAble(mCarOrderResult.getIsRescue(),mCarOrderResult.getReceiveId())) {
        		ErpMap.putValue("addItem", mItem);
                showAddReasonDialog();
			}else{
				ToastUtil.showShort("您没有增项的权限");
			}
        } else {//添加项目操作——更新本地数据
        	
        	if (UserSingle.getInstance().addOrderItemAble(mCarOrderResult.getIsRescue(),mCarOrderResult.getReceiveId())) {
        		mSelectResultItems.add(mItem);
                // A locally added item is also inserted at the top of the shown rows (index 0), so
                // it appears without a refetch.
                mAdapter.getData().add(0, mItem);
                parentHandler.sendEmptyMessage(0);
                mAdapter.notifyDataSetChanged();
			}else{
				ToastUtil.showShort("您没有添加项目权限");
			}
        	
        }
    }

    /**
     * 修改项目价格
     */
    private void updateItemPrice(double itemPrice) {
        // The price is kept as a BigDecimal via valueOf, so an input of 12.5 becomes 12.5 rather
        // than a long binary fraction. It is stored in updateItemPrice so updatePrice can apply it
        // after success.
        if (updateItemPriceIndex != -1) {
            SpItemIntervalPriceParam param = new SpItemIntervalPriceParam();
            param.setInterval(SPUtil.readSP("INTERVAL_CODE"));
            updateItemPrice = BigDecimal.valueOf(itemPrice);
            param.setItemPrice(updateItemPrice);
            param.setItemNo(mAdapter.getData().get(updateItemPriceIndex).getNo());
            UpdateItemPrice(param);
        }
    }

    /**
     * 调用接口，修改项目价格
     */
    private void UpdateItemPrice(SpItemIntervalPriceParam spItemIntervalPriceParam) {
        // No response type is passed; the SET_ITEM_PRICE branch of onReqSuccess handles success
        // with updatePrice.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.SET_ITEM_PRICE, spItemIntervalPriceParam, null);
    }


    /**
     * 修改已经设置中已经选中项的价格
     */
    private void updateSelectItemPrice() {
        // The edited adapter row is passed so OrderItemService can update the copy held in the
        // selection; the parent is then notified.
        itemService.updateItemPrice(mSelectResultItems, mAdapter.getData().get(updateItemPriceIndex));
        parentHandler.sendEmptyMessage(0);
    }

    /**
     * The row name is the title and input uses the phone keypad. Empty input is ignored, so "80"
     * becomes 80.0 and "abc" shows a toast.
     */
    private void showPriceDialog() {
        new MaterialDialog.Builder(getHoldingActivity())
                .title(mAdapter.getData().get(updateItemPriceIndex).getName())
                .content("工时费")
                .inputType(InputType.TYPE_CLASS_PHONE)
                .input("输入工时费", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String itemPrice = input.toString();
                        if (!TextUtils.isEmpty(itemPrice)) {
                            try {
                                double price = Double.parseDouble(itemPrice);
                                updateItemPrice(price);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                ToastUtil.showShort("请输入正确的价格");
                            }
                        }
                    }
                }).show();
    }

    private void findItemInfo() {
        // The GET is sent without a loading indicator; the reply arrives through the
        // service_item_all branch of onReqSuccess.
        addHttpReqNoLoad(AppHttpMethod.GET, getUrl(), SpServiceItemResult.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending messages, including a debounced search, so no fetch starts after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, and holding the fragment only weakly, so queued messages do not keep it alive; once
     * the fragment is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<AddProjectAllFragment> mWeakReference;

        public MyHandler(AddProjectAllFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AddProjectAllFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // Debounced search; same steps as the keyboard search action.
                    case MSG_SEARCH:
                        // 隐藏键盘
                        KeyBoardUtils.hideSysInput(fragment.getHoldingActivity(),
                                fragment.mEdtSearch);

                        fragment.keyWords = fragment.mEdtSearch.getText().toString();

                        fragment.pageIndex = 1;
                        fragment.isLoading = false;
                        fragment.findItemInfo();
                        break;
                    // msg.obj holds the row index, which is kept in updateItemPriceIndex for the
                    // price dialog.
                    case R.id.itemPrice:
                        if (fragment.mGuideProjectEditDialog != null) {
                            fragment.mGuideProjectEditDialog.getCustomPopupWindow().dismiss();
                        }
                        if (UserSingle.getInstance().modifyPriceAble()) {
                            fragment.updateItemPriceIndex = (int) msg.obj;
                            fragment.showPriceDialog();
                        } else {
                            ToastUtil.showShort("您没有修改价格的权限");
                        }
                        break;
                    case R.id.fab_Btn:
                        MobclickAgent.onEvent(fragment.mActivity, "Create_Project");
                        fragment.createOrderItem((ServiceItemParam) msg.obj);
                        break;
                    // The video list is put under "videoList" before launching, and
                    // onActivityResult reads it back from there.
                    case R.id.img_Video:
                        List<String> mVideoList = (List<String>) msg.obj;
                        ErpMap.putValue("videoList", mVideoList);
                        Intent intent = new Intent(fragment.mActivity, VideoPlayerActivity.class);
                        fragment.startActivityForResult(intent, REQUEST_VIDEO);
                        break;
                    // The capture result comes back through doCaptureRecordData.
                    case R.id.iv_add:
                        fragment.startToCaptureRecordActivity();
                        break;
                    // msg.obj is added to the shared selection as is, with no containsItem check,
                    // and the parent is notified.
                    case R.id.rightButton:
                        fragment.mSelectResultItems.add((SpServiceItemResult) msg.obj);
                        fragment.parentHandler.sendEmptyMessage(0);
                        fragment.mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }

    }


}
