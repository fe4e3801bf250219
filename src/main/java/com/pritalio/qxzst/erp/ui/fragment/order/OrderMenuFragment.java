/*
 * Shows the menu screen for one car's work order during reception. init sets the title from the
 * stored plate number, installs the toolbar and requests the order by the order UUID stored in
 * SPUtil. When the response arrives, onReqSuccess keeps it in mCarOrderResult and ErpMap,
 * setViewData fills the counters, countdown and customer statistics, and doOrderStatus maps the
 * server status to a flow step, builds the horizontal step list and scrolls to that step. Step
 * clicks go through doOrderFlowClick and other menu entries through onViewClicked; several
 * branches write order data to ErpMap, SPUtil or BusinessOrderSingle just before calling rightIn.
 * The delivery step sends a second request whose success is also handled in onReqSuccess.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.workshop.OrderFlowStatusResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.activity.T3DigitalReportActivity;
import com.pritalio.qxzst.erp.ui.adapter.workshop.OrderMenuAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.CustomNoToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.doc.CustomerFilesFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewRingCheckFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.AskPartPriceTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.OrderHistoryRecordFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.OrderProcessFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3CustomerMemberFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.car.RemindCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarCheckMainTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStatusFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CheckHistoryFragment;
import com.pritalio.qxzst.erp.ui.guideview.OrderMenuAddProjectComponent;
import com.pritalio.qxzst.erp.ui.guideview.OrderMenuPreviewComponent;
import com.pritalio.qxzst.erp.ui.view.widget.CountDownTimerView;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @描述 接车时：工单主页菜单
 */
public class OrderMenuFragment extends CustomNoToolBarFragment {
    /**
     * View fields below are injected by ButterKnife from the ids in the layout returned by
     * setLayoutId.
     */
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txt_work_order)
    AppCompatTextView mTxtWorkOrder;
    @BindView(R.id.txt_add_order)
    AppCompatTextView mTxtAddOrder;
    @BindView(R.id.txt_inquiry_order)
    AppCompatTextView mTxtInquiryOrder;
    @BindView(R.id.txt_countdown)
    AppCompatTextView mTxtCountdown;
    @BindView(R.id.txt_customer_archives)
    AppCompatTextView mTxtCustomerArchives;
    @BindView(R.id.txt_repair_record)
    AppCompatTextView mTxtRepairRecord;
    @BindView(R.id.txt_check_history)
    AppCompatTextView mTxtCheckHistory;
    @BindView(R.id.txt_electronic_report)
    AppCompatTextView mTxtElectronicReport;
    @BindView(R.id.txt_operator_record)
    AppCompatTextView mTxtOperatorRecord;
    @BindView(R.id.txt_member_info)
    AppCompatTextView mTxtMemberInfo;
    @BindView(R.id.txt_total_number)
    AppCompatTextView mTxtTotalNumber;
    @BindView(R.id.txt_total_consume)
    AppCompatTextView mTxtTotalConsume;
    @BindView(R.id.txt_gross_account)
    AppCompatTextView mTxtGrossAccount;
    @BindView(R.id.txt_into_shop_time)
    AppCompatTextView mTxtIntoShopTime;
    @BindView(R.id.txt_degree_satisfaction)
    AppCompatTextView mTxtDegreeSatisfaction;
    @BindView(R.id.txt_add_repair_item)
    AppCompatTextView mTxtAddRepairItem;
    @BindView(R.id.txt_remind_count)
    TextView mTxtRemindCount;
    @BindView(R.id.lyt_remind)
    FrameLayout mLytRemind;
    @BindView(R.id.countdownView)
    CountdownView mCountdownView;
    /**
     * Counts down to the estimated delivery time, or counts up once it has passed; it is started
     * in setViewData and stopped in onPause.
     */
    @BindView(R.id.countdownTimerView)
    CountDownTimerView mCountdownTimerView;

    /**
     * Replaced with a new instance on every doOrderStatus call, so it is null until the first
     * order response; item clicks and the delayed scroll both read it.
     */
    private OrderMenuAdapter mAdapter;
    /**
     * Holds a flow step value (-1, 0, 1, 2, 3, 5, 6, 7 or 8), not the raw server status; it stays
     * 0 until doOrderStatus assigns it.
     */
    private int mCurrentStatus;//当前订单状态
    /**
     * Starts as an empty result so that handlers run before the response have an object to read;
     * onReqSuccess replaces it with the parsed order.
     */
    private CarOrderResult mCarOrderResult = new CarOrderResult();

    /**
     * A pending target for a scroll whose position lies beyond the last visible item; the scroll
     * listener added in doOrderStatus uses it to finish the move.
     */
    private int mToPosition;//目标位置
    /**
     * Set only in the last branch of smoothMoveToPosition and cleared by the first scroll state
     * change that follows.
     */
    private boolean mShouldScroll;//判断是否需要滑动

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_menu;
    }

    @Override
    public void init() {
        // The plate number is read from the value stored under PLATE_NO; onViewClicked rewrites
        // that key before opening the summary screens.
        mTxtMiddleTitle.setText(SPUtil.readSP("PLATE_NO"));
        setToolBar();
        fetchOrder();
    }

    private void setToolBar() {
        getHoldingActivity().setSupportActionBar(mToolBar);
        // Zero content insets plus a disabled action bar title leave only txt_middleTitle visible
        // in the toolbar.
        mToolBar.setContentInsetsRelative(0, 0);
        getHoldingActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 获取工单信息
     */
    private void fetchOrder() {
        // onReqSuccess recognises the response by this URL prefix. The CarOrderResult instance is
        // passed along with the request, and onReqSuccess casts the response to that type.
        String url = HttpServerConfig.get_rec_car + SPUtil.readSP("ORDER_UUID");
        addHttpReqLoad(AppHttpMethod.GET, url, new CarOrderResult());
    }

    /**
     * 初始化环节数据
     */
    private void initOrderStatusData() {
        // The order of this list is the display order and gives each step its index for scrolling.
        // There is no status 4 because server statuses 3 and 4 both map to the repair step 3.
        List<OrderFlowStatusResult> datas = new ArrayList<>();
        datas.add(new OrderFlowStatusResult("环检", -1));
        datas.add(new OrderFlowStatusResult("预检", 0));
        datas.add(new OrderFlowStatusResult("报价", 1));
        datas.add(new OrderFlowStatusResult("派工", 2));
        datas.add(new OrderFlowStatusResult("维修", 3));
        datas.add(new OrderFlowStatusResult("质检", 5));
        datas.add(new OrderFlowStatusResult("结算", 6));
        datas.add(new OrderFlowStatusResult("收银", 7));
        datas.add(new OrderFlowStatusResult("交车", 8));
        mAdapter.setNewData(datas);
    }

    private void setRecyclerViewListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The clicked position is used directly as the data index; only the step's status
                // value is passed on.
                OrderFlowStatusResult statusResult = mAdapter.getData().get(i);
                int status = statusResult.getStatus();

                doOrderFlowClick(status);
            }
        });
    }

    private void showGuideAddRepairItemDialog() {
        // Second guide in the chain: it highlights the add-repair-item entry and is shown when the
        // preview guide is dismissed.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mTxtAddRepairItem)
                .setAlpha(200)
                .setHighTargetCorner(8)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.addComponent(new OrderMenuAddProjectComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getHoldingActivity());
    }

    private void showGuidePreview() {
        // The guide appears only when guides are globally enabled and the preview flag is still
        // unset. showGuideView sets that flag before showing, so later orders skip it.
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowOrderPreview")) {
            showGuideView();
        }
    }

    private void showGuideView() {
        GuidePreference.setAppFlag("isShowOrderPreview", true);
        GuideBuilder builder = new GuideBuilder();
        // The guide is only reached when the server status is 0, which maps to step -1 at index 0.
        // After scrolling there, the first attached child is index 0, so child 1 is the preview
        // step.
        builder.setTargetView(mRecyclerview.getChildAt(1))
                .setAlpha(200)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setHighTargetCorner(8);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Chains the add-repair-item guide so that the two guides never overlap.
                showGuideAddRepairItemDialog();
            }
        });
        builder.addComponent(new OrderMenuPreviewComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getHoldingActivity());
    }

    private void startToPreview() {
        // Permission depends on the rescue flag and the receive id. On success, plate, car, owner
        // (only when non-null, so a stored owner is not cleared) and order UUID are copied into
        // the shared receive result before the preview screen opens.
        if (UserSingle.getInstance().checkCarAble(mCarOrderResult.getIsRescue(), mCarOrderResult.getReceiveId())) {
            if (mCarOrderResult != null) {
                BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(mCarOrderResult.getPlateNo());
                BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(mCarOrderResult.getCarUuid());
                if (mCarOrderResult.getOwnerId() != null) {
                    BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(mCarOrderResult.getOwnerId());
                }
                BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(mCarOrderResult.getUuid());
            }
            if (mCarOrderResult.getUuid() != null) {
                // The UUID is cached in ACache under order_Uuid only when the order has one.
                ACache.get(getHoldingActivity()).put("order_Uuid", mCarOrderResult.getUuid());
            }
            rightIn(new PreviewHomeFragment(), 1);
        } else {
            ToastUtil.showShort("没有预检的权限");
        }
    }


    /**
     * 开启环检模块
     */
    private void startToPreviewRing() {
        // Same permission check and data copy as startToPreview, except that the UUID is cached
        // without a null check and the ring-check screen receives the step label.
        if (UserSingle.getInstance().checkCarAble(
                mCarOrderResult.getIsRescue(),
                mCarOrderResult.getReceiveId())) {
            if (mCarOrderResult != null) {
                BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(mCarOrderResult.getPlateNo());
                BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(mCarOrderResult.getCarUuid());
                if (mCarOrderResult.getOwnerId() != null) {
                    BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(mCarOrderResult.getOwnerId());
                }
                BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(mCarOrderResult.getUuid());
                ACache.get(getHoldingActivity()).put("order_Uuid", mCarOrderResult.getUuid());
                rightIn(PreviewRingCheckFragment.newInstance("环检"));
            }

        } else {
            ToastUtil.showShort("没有预检的权限");
        }
    }

    /**
     * One handler serves every menu entry in this id list; each case reads the order loaded by
     * fetchOrder.
     */
    @OnClick({R.id.txt_work_order, R.id.txt_add_order, R.id.txt_inquiry_order, R.id.txt_repair_record, R.id.lyt_remind, R.id.txt_member_info, R.id.txt_customer_archives, R.id.txt_check_history, R.id.lyt_add_repair_item, R.id.txt_operator_record, R.id.txt_electronic_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_inquiry_order://询价单
                rightIn(new AskPartPriceTabFragment());
                break;
            case R.id.txt_repair_record://维修记录
                if (mCarOrderResult != null) {
                    // The history screen receives the rescue flag, receive id and whole order
                    // through ErpMap, not as arguments.
                    ErpMap.putValue("IsRescue", mCarOrderResult.getIsRescue());
                    ErpMap.putValue("ReceiveId", mCarOrderResult.getReceiveId());
                    ErpMap.putValue("mCarOrderResult", mCarOrderResult);
                    rightIn(new OrderHistoryRecordFragment());
                }
                break;
            case R.id.txt_check_history://查看检查历史
                rightIn(new T3CheckHistoryFragment(), 1);
                break;
            case R.id.lyt_add_repair_item://跳转维修项增减
                if (mCarOrderResult != null && mCarOrderResult.getStatus() != null) {
                    // Statuses 0 to 6 may add items, 7 is already settled and 8 or more is already
                    // paid. Negative or null statuses do nothing. Example: status 4 opens
                    // AddProjectHomeActivity with 0.
                    if (mCarOrderResult.getStatus() <= 6 && mCarOrderResult.getStatus() >= 0) {//状态0~6都可以添加项目
                        AddProjectHomeActivity.open(getHoldingActivity(), 0);
                    } else if (mCarOrderResult.getStatus() == 7) {
                        ToastUtil.showLong("工单已结算，请重新结算再进行此操作");
                    } else if (mCarOrderResult.getStatus() >= 8) {
                        ToastUtil.showLong("工单已收银，不能添加项目");
                    }
                }
                break;
            case R.id.lyt_remind://提醒
                // Zero or fewer reminders shows a message instead of opening the reminder list for
                // this order and plate.
                if (mCarOrderResult.getRemindAmount() <= 0) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.remindMsg));
                } else {
                    rightIn(RemindCarFragment.newInstance(
                            mCarOrderResult.getUuid(),
                            mCarOrderResult.getPlateNo()
                    ), 1);
                }
                break;
            case R.id.txt_member_info://会员信息
                rightIn(new T3CustomerMemberFragment());
                break;
            case R.id.txt_customer_archives://客户档案
                if (mCarOrderResult != null) {
                    rightIn(CustomerFilesFragment.newInstance(mCarOrderResult.getPlateNo()), 1);
                }
                break;
            case R.id.txt_work_order://工单汇总
                // Both summary entries open WorkOrderSummaryFragment and differ only by this
                // isAddBill flag, which must be written before rightIn.
                ErpMap.putValue("isAddBill", false);//告诉工单汇总界面，不是增单
                if (mCarOrderResult != null) {
                    // The order's plate overwrites PLATE_NO, the same key init reads for the
                    // title.
                    SPUtil.writeSP("PLATE_NO", mCarOrderResult.getPlateNo());
                    rightIn(new WorkOrderSummaryFragment());
                }
                break;
            case R.id.txt_add_order://增项单
                ErpMap.putValue("isAddBill", true);
                if (mCarOrderResult != null) {
                    SPUtil.writeSP("PLATE_NO", mCarOrderResult.getPlateNo());
                    rightIn(new WorkOrderSummaryFragment());
                }
                break;
            case R.id.txt_operator_record://操作历程
                rightIn(new OrderProcessFragment());
                break;
            case R.id.txt_electronic_report://电子报告
                //分享电子报告
                if (mCarOrderResult != null) {
                    // Share text and title are built from the shop name of the current employee
                    // and the car brand, then passed to the report screen through ErpMap.
                    String text = UserSingle.getInstance().getSpEmpResult().getShopName() + "完成了一台\"" + mCarOrderResult.getCarBrand() + "\"车的维修";
                    String title = UserSingle.getInstance().getSpEmpResult().getShopName() + "的" + mCarOrderResult.getCarBrand() + "维修电子报告";
                    ErpMap.putValue("share_content", text);
                    ErpMap.putValue("share_title", title);
                    rightIn(new T3DigitalReportActivity());
                }
                break;
        }
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod requestType, String whatUrl, Object response) {
        // Responses are told apart by URL prefix: get_rec_car loads the order and take_car
        // confirms delivery. True is returned for every URL.
        if (whatUrl.startsWith(HttpServerConfig.get_rec_car)) {
            mCarOrderResult = (CarOrderResult) response;
            if (mCarOrderResult != null) {
                // The VIN is kept in SPUtil alongside the order being cached in ErpMap under
                // order_result.
                SPUtil.writeSP("VIN", mCarOrderResult.getVin());
            }
            ErpMap.putValue("order_result", mCarOrderResult);
            setViewData();
        } else if (whatUrl.startsWith(HttpServerConfig.take_car)) {//交车

            ToastUtil.showLong("处理成功");

            //改变底部导航的选中状态
            ErpMap.putValue("currentItem",2);
            rightIn(new ContainerMainFragment());
        }
        return true;
    }

    private void setViewData() {
        // Daily mileage and, below, the reminder count are saved to SPUtil on every order load.
        SPUtil.writeSPInt("dailyMileage", mCarOrderResult.getDailyMileage());
        // Each counter is rendered as HTML so that the count shows in a different colour from its
        // label.
        mTxtWorkOrder.setText(Html.fromHtml("工单(<font color=#ff3a3a>" + mCarOrderResult.getItemAmount() + "</font>)"));
        mTxtAddOrder.setText(Html.fromHtml("增项单(<font color=#ff3a3a>" + mCarOrderResult.getAddItemAmount() + "</font>)"));
        mTxtInquiryOrder.setText(Html.fromHtml("询价单(<font color=#ff3a3a>" + mCarOrderResult.getPartInquiryAmount() + "</font>)"));

        // Milliseconds left until the estimated delivery. Example: an estimate 90 minutes ago
        // gives -5,400,000, so the overdue label shows in red and the timer counts up from
        // 5,400,000 ms.
        long delTime = mCarOrderResult.getEstimateTime() - System.currentTimeMillis();
        if (delTime < 0) {
            mTxtCountdown.setText("预计交车已超时");
            mCountdownTimerView.setTextColor(ResourceUtils.getColor(R.color.countdown_red));
            mCountdownTimerView.setAdd(true);
        } else {
            mTxtCountdown.setText("预计交车倒计时");
            mCountdownTimerView.setTextColor(ResourceUtils.getColor(R.color.countdown_yellow));
            mCountdownTimerView.setAdd(false);
        }

        // The timer always gets a positive duration; setAdd above picks whether it counts up or
        // down.
        mCountdownTimerView.setTime(Math.abs(delTime));
        mCountdownTimerView.start();

        SPUtil.writeSPInt("remindAmount", mCarOrderResult.getRemindAmount());
        mTxtRemindCount.setText(String.valueOf(mCarOrderResult.getRemindAmount()));

        //信息
        mTxtTotalNumber.setText(String.valueOf(mCarOrderResult.getTotalTimes()));
        // Totals are converted with doubleValue before being shown as text.
        mTxtTotalConsume.setText(String.valueOf(mCarOrderResult.getTotalConsumption().doubleValue()));
        mTxtGrossAccount.setText(String.valueOf(mCarOrderResult.getArrears().doubleValue()));

        // A missing last visit time shows -- instead of a date.
        if (mCarOrderResult.getLastComeTime() != null) {
            mTxtIntoShopTime.setText(DateUtil.getDateTime(mCarOrderResult.getLastComeTime(), "yyyy.MM.dd"));
        } else {
            mTxtIntoShopTime.setText("--");
        }
        mTxtDegreeSatisfaction.setText(String.valueOf(mCarOrderResult.getLastSatisfaction()));
        doOrderStatus();
    }

    /**
     * 默认当前流程处于哪个状态以及数据更新
     */
    private void doOrderStatus() {
        // Maps the server status to a flow step: 0 to -1, 3 and 4 to 3, 8 and 9 to 8, and the rest
        // to the same number. Unknown values leave mCurrentStatus unchanged.
        switch (mCarOrderResult.getStatus()) {
            case 0:

                mCurrentStatus = -1;
                break;
            case 1:
                mCurrentStatus = 1;
                break;
            case 2:
                mCurrentStatus = 2;
                break;
            case 3://已派工
            case 4://已完工
                mCurrentStatus = 3;
                break;
            case 5://质检
                mCurrentStatus = 5;
                break;
            case 6:
                mCurrentStatus = 6;
                break;
            case 7:
                mCurrentStatus = 7;
                break;
            case 8://待交车
            case 9://交车
                mCurrentStatus = 8;
                break;
            default:
                break;
        }


        // The adapter, its data, the highlighted status and the item listener are rebuilt on each
        // order load. The data must be set before setCurStatus and before the delayed scroll reads
        // it.
        mAdapter = new OrderMenuAdapter();
        initOrderStatusData();
        mAdapter.setCurStatus(mCurrentStatus);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(mAdapter);
        setRecyclerViewListener();

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a far scroll started by smoothMoveToPosition changes scroll state, a second
                // pass runs so that the target lands in the visible range handled by the middle
                // branch.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    if (mRecyclerview != null) {
                        smoothMoveToPosition(mRecyclerview, mToPosition);
                    }
                }
            }
        });
        //延时滚动到当前流程所在的位置
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 500 ms, finds the list index of the current step and scrolls to it.
                // Example: step 5 is at index 5. If no step matches, nothing scrolls.
                for (OrderFlowStatusResult temp : mAdapter.getData()) {
                    if (temp.getStatus() != mCurrentStatus) {
                        continue;
                    }
                    if (mRecyclerview != null) {
                        smoothMoveToPosition(mRecyclerview, mAdapter.getData().indexOf(temp));
                    }
                    return;
                }
            }
        }, 500);

        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The guide runs 1000 ms after load, later than the scroll, and only for a server
                // status of 0.
                if (mCarOrderResult.getStatus() == 0) {
                    showGuidePreview();
                }

            }
        }, 1000);
    }

    /**
     * Chooses how to scroll by comparing the target with the first and last visible layout
     * positions. Both default to 0 when the list has no children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = 0;
        if (mRecyclerView.getChildAt(0) != null) {
            firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        }
        // 最后一个可见位置
        int lastItem = 0;
        if (mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1) != null) {
            lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        }

        // A target at or before the first visible item can be reached by scrolling to it directly.
        if (position <= firstItem) {
            mRecyclerview.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Example: visible items 2 to 5 and target 4 give child index 2, and the list scrolls
            // by half of that child's left offset.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerview.getChildCount()) {
                int left = mRecyclerview.getChildAt(movePosition).getLeft() / 2;
                mRecyclerview.smoothScrollBy(left, 0);
            }
        } else {
            // 滑动到指定position
            mRecyclerview.smoothScrollToPosition(position);
            // 设置目标位置
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    //交车确认弹窗
    private void showTakeCarDialog() {
        // Delivery needs its own permission. The dialog shows the plate and estimated pickup time,
        // and confirming sends the take_car request, whose success is handled in onReqSuccess.
        if (!UserSingle.getInstance().deliverAble(mCarOrderResult.getIsRescue(), mCarOrderResult.getReceiveId())) {
            ToastUtil.showShort("您没有交车的权限");
            return;
        }
        String sendName = "车牌号：" + mCarOrderResult.getPlateNo();
        String sendTime = "\n预计提车：" + DateUtil.formatMDTime(new Date(mCarOrderResult.getEstimateTime()));
        String content = sendName + sendTime + ",确认交车?";

        T3DialogUtil.buildAlertDialog(
                getContext(),
                content,
                "",
                "确认",
                new CallBackInterface() {
                    @Override
                    public Object callBack(Object msg) {
                        String url = HttpServerConfig.take_car + mCarOrderResult.getUuid();
                        addHttpReqLoad(AppHttpMethod.GET, url, null);
                        return null;
                    }
                }
        );
    }


    /**
     * 点击了哪个流程
     * @param clickStatus
     */
    private void doOrderFlowClick(int clickStatus) {
        // The three checks are separate ifs, but the first two require the clicked step to differ
        // from the current one and handle different steps, so each click runs at most one action.
        // Before cashier (step 6 or lower), clicking ring check or preview opens that step.
        if (mCurrentStatus <= 6 && mCurrentStatus != clickStatus) {//未收银，点击非当前的流程
            if (clickStatus == -1) {
                startToPreviewRing();
            } else if (clickStatus == 0) {
                startToPreview();
            }
        }
        // Only steps 2 and 3 pass this range, since step 4 is never assigned. Example: current
        // step 3 with a click on step 2 opens dispatching, while current step 5 with a click on
        // step 2 does nothing.
        if (mCurrentStatus < 5 && mCurrentStatus > 1 && mCurrentStatus != clickStatus) {//未质检，点击非当前的流程
            if (clickStatus == 2) {
                rightIn(new DispatchingFragment());//点击了派工
            }
            if (clickStatus == 3) {//点击了维修
                ErpMap.putValue("itemIndex", 1);//1：维修进度
                rightIn(new T3CarItemStatusFragment());
            }
        }


        // Clicking the current step opens the screen for that step. Steps 1 and 6 both open the
        // order summary as a non-add bill.
        if (mCurrentStatus == clickStatus) {//点击当前流程
            switch (clickStatus) {
                case -1:
                    startToPreviewRing();
                    break;
                case 0:
                    startToPreview();
                    break;
                case 1:
                    ErpMap.putValue("isAddBill", false);//告诉工单汇总界面，不是增单
                    rightIn(new WorkOrderSummaryFragment());
                    break;
                case 2:
                    rightIn(new DispatchingFragment());//点击了派工
                    break;
                case 3:
                    ErpMap.putValue("itemIndex", 1);//1：维修进度

                    rightIn(new T3CarItemStatusFragment());
                    break;
                case 5:
                    rightIn(new T3CarCheckMainTabFragment());
                    break;
                case 6:
                    ErpMap.putValue("isAddBill", false);//告诉工单汇总界面，不是增单
                    rightIn(new WorkOrderSummaryFragment());
                    break;
                case 7:
                    rightIn(new WorkOrderCashierActivity());
                    break;

                case 8:
                    showTakeCarDialog();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while the screen is paused; in this class only setViewData starts it
        // again.
        mCountdownTimerView.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
