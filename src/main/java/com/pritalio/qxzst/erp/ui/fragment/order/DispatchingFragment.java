/*
 * Shows the work items of the current order so a user can pick some of them and dispatch them to
 * employees. A GET of the pending items fills a shared selection list that the adapter, the
 * select-all checkbox and the row clicks all change. Pressing the dispatch button opens an
 * employee picker for a result. That result becomes a batch POST, and on success the list is
 * fetched again. After a load, one-time guide popups and tips may appear; a Timer closes the
 * popups on its own after about five seconds.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rec.param.SpItemOperateParam;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3GetWorkItemAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideOrderDispatchDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideOrderDispatchSelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3PartDetailDialog;
import com.pritalio.qxzst.erp.ui.fragment.workshop.SelectDispatchEmployeeActivity;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStatusFragment;
import com.pritalio.qxzst.erp.ui.guideview.OrderDispatchComponent;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.VoicePlayingManager;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DispatchingFragment extends ToolBarFragment {

    /**
     * Last order loaded from the server. It stays null until the first GET succeeds, and it is
     * replaced on every reload.
     */
    private RepairResult repairResult;
    @BindView(R.id.allCheckButton)
    CheckBox allCheckButton;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.takeItemButton)
    Button takeItemButton;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ImageView troubleVoices;
    private TextView tv_wordDescribe;
    private TextView tv_showAll;
    /**
     * The selected rows. The same list object is handed to the adapter, so it must be changed in
     * place (clear/add/remove) and never reassigned.
     */
    private List<RepairItemResult> selectedItems = new ArrayList<>();
    private T3GetWorkItemAdapter mAdapter;
    private List<String> mVoiceList;
    /**
     * Tracks whether the trouble text is expanded. It starts false, matching the two-line
     * collapsed state.
     */
    private boolean isShowAll;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RepairItemResult item = (RepairItemResult) msg.obj;
            T3PartDetailDialog dialog = new T3PartDetailDialog(getHoldingActivity(), item.getOrderItemParts());
            dialog.show();
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.troubleVioces:
                    showVoiceDialog(mVoiceList);
                    break;
                case R.id.tv_showAll:
                    // Toggles between a collapsed view of at most two lines ending in an ellipsis
                    // and an expanded view of up to 100 lines with no ellipsis. The link label
                    // swaps to match.
                    if (isShowAll) {
                        isShowAll = false;
                        tv_showAll.setText("显示全部");
                        tv_wordDescribe.setEllipsize(TextUtils.TruncateAt.END);
                        tv_wordDescribe.setMaxLines(2);
                    } else {
                        isShowAll = true;
                        tv_showAll.setText("关闭");
                        tv_wordDescribe.setEllipsize(null);
                        tv_wordDescribe.setMaxLines(100);
                    }
                    break;
                default:
                    break;
            }


        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.t3_workshop_wait_get_work;
    }

    @Override
    public void init() {
        // The header layout is inflated here and passed on, so the same view is both added to the
        // adapter and searched for the trouble widgets.
        View headView = UIUtils.inflate(R.layout.t3_common_trouble);
        init(headView);
        setRightTitle("车间");
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // Stops the guide auto-close countdown before leaving, so its UI callbacks no longer act
        // on this screen's popups.
        if (mTimer!=null) {
            mTimer.cancel();
            mTimer = null;
        }

        ErpMap.putValue("itemIndex", 1);
        rightIn(new T3CarItemStatusFragment(), 2);
    }

    /**
     * 初始化
     */
    private void init(View headView) {
        setMiddleTitle(SPUtil.readSP("PLATE_NO"));

        allCheckButton.setOnCheckedChangeListener(checkedChangeListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets the selection list itself, so a change to selectedItems followed by
        // notifyDataSetChanged redraws the row selection marks.
        mAdapter = new T3GetWorkItemAdapter(selectedItems);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(handler);
        mAdapter.openLoadAnimation(2);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.addHeaderView(headView);
        takeItemButton.setText("派工");

        //初始化头布局
        initHeadView(headView);

        getCarItemsDetail();

        initRecyclerViewListener();
    }

    private void initHeadView(View view) {
        tv_wordDescribe = view.findViewById(R.id.tv_wordDescribe);
        tv_showAll = view.findViewById(R.id.tv_showAll);
        troubleVoices = view.findViewById(R.id.troubleVioces);
        troubleVoices.setOnClickListener(clickListener);
        tv_showAll.setOnClickListener(clickListener);
    }


    private void initRecyclerViewListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                RepairItemResult itemResult = mAdapter.getData().get(i);
                // Tapping a row toggles it in or out of the selection. The checkbox is cleared
                // here when the last row is removed.
                if (selectedItems.contains(itemResult)) {
                    selectedItems.remove(itemResult);
                    if (selectedItems.size() == 0) {
                        allCheckButton.setChecked(false);
                    }
                } else {
                    selectedItems.add(itemResult);
                }

                mAdapter.notifyDataSetChanged();

                // Checking here may fire checkedChangeListener, which replaces selectedItems with
                // all rows; unchecking detaches the listener first so a partial selection is kept.
                if (selectedItems.size() == mAdapter.getData().size()) {
                    allCheckButton.setChecked(true);
                } else {
                    allCheckButton.setOnCheckedChangeListener(null);
                    allCheckButton.setChecked(false);
                    allCheckButton.setOnCheckedChangeListener(checkedChangeListener);
                }

                // With two or more rows picked, the hint that teaches row selection is no longer
                // needed, so it is closed if it was created.
                if (selectedItems.size() >= 2) {
                    if (mGuideOrderDispatchSelectDialog != null) {
                        mGuideOrderDispatchSelectDialog.getCustomPopupWindow().dismiss();
                    }
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCarItemsDetail();
                // The spinner is stopped right after the request is issued, not when the response
                // arrives.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Requires repairResult and its order to be non-null. The voice icon shows only when a trouble
     * voice exists, and "无" stands in for an empty trouble text, with the expand link hidden.
     */
    private void initButton() {

        if (TextUtils.isEmpty(repairResult.getOrder().getTroubleVoice())) {
            troubleVoices.setVisibility(View.GONE);
        } else {
            troubleVoices.setVisibility(View.VISIBLE);
            mVoiceList = VoicePlayingManager.getInstance().downVoice(repairResult.getOrder().getTroubleVoice());
        }

        if (TextUtils.isEmpty(repairResult.getOrder().getTrouble())) {
            tv_wordDescribe.setText("无");
            tv_showAll.setVisibility(View.GONE);
        } else {
            tv_wordDescribe.setText(repairResult.getOrder().getTrouble());
            tv_showAll.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取订单所有项目
     */
    private void getCarItemsDetail() {
        // The GET URL is the base path plus the stored order UUID. This is why onReqSuccess
        // matches it with startsWith and not equals.
        String url = HttpServerConfig.workShop_car_allocating + SPUtil.readSP("ORDER_UUID");
        addHttpReqNoLoad(AppHttpMethod.GET, url, new RepairResult());
    }

    /**
     * 批量派工
     */
    private void fetchDispatchingParamUpload(SpOrderItemOperateParam param) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_allocate, param, null);
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Both handled responses are then passed to the base class, so its own handling runs as
        // well.
        if (whatUrl.startsWith(HttpServerConfig.workShop_car_allocating)) {

            if (httpMethod == AppHttpMethod.GET) {
                handleGetAllocate((RepairResult) response);
            }
        } else if (HttpServerConfig.workShop_allocate.equals(whatUrl)) {
            handleAllocateItem();
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 派工消息返回
     */
    private void handleAllocateItem() {
        showRemaindDialog(-1, "派工完成");
        // Reloading clears the selection and rebuilds the list from the server, so rows that were
        // just dispatched reflect their new state.
        getCarItemsDetail();
    }

    @OnClick({R.id.takeItemButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.takeItemButton:
                // Any press of the button cancels the guide countdown, so popups already on screen
                // are no longer closed automatically.
                if (mTimer!=null) {
                    mTimer.cancel();
                    mTimer = null;
                }

                // The permission check runs only once an order is loaded. Before the first load,
                // the check is skipped and only the empty-selection check applies.
                if (repairResult != null && repairResult.getOrder()!=null && !UserSingle.getInstance().AllcoteOwrkAble(repairResult.getOrder().getIsRescue(), repairResult.getOrder().getReceiveId())) {
                    showRemaindDialog(-1, "没有派工的权限");
                    return;
                }
                if (selectedItems.size() == 0) {
                    ToastUtil.showLong("请选择要派工的项目");
                    return;
                }

                Intent intent = new Intent(getHoldingActivity(), SelectDispatchEmployeeActivity.class);
                // Request code 100 must match the check in onActivityResult, or the chosen
                // employees are ignored.
                startActivityForResult(intent, 100);

                break;

            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            List<SpEmpInfoResult> empInfoResultList = data.getParcelableArrayListExtra("employeeList");

            // Setting formId to 1 marks that a dispatch was sent, which lets showGuideViewShop act
            // on the next list load.
            formId = 1;
            fetchDispatchingParamUpload(getDispatchParam(empInfoResultList));

        }
    }

    /**
     * 获取派工参数，第一个员工为负责人
     */
    private SpOrderItemOperateParam getDispatchParam(List<SpEmpInfoResult> empInfoResults) {
        SpOrderItemOperateParam param = new SpOrderItemOperateParam();
        param.setOrderUuid(repairResult.getOrder().getOrderUuid());

        Integer[] spOrderItemIds = new Integer[selectedItems.size()];
        String[] itemName = new String[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {
            spOrderItemIds[i] = selectedItems.get(i).getId();
            itemName[i] = selectedItems.get(i).getItemName();
        }
        param.setSpOrderItemNames(itemName);
        param.setSpOrderItemIds(spOrderItemIds);
        List<SpItemOperateParam> operaters = new ArrayList<>();
        for (int i = 0, length = empInfoResults.size(); i < length; i++) {
            SpItemOperateParam operateParam = new SpItemOperateParam();
            if (i == 0) {
                operateParam.setPrincipal(true);
            } else {
                operateParam.setPrincipal(false);
            }

            operateParam.setOperateId(empInfoResults.get(i).getEmpId());
            operateParam.setOperateName(empInfoResults.get(i).getEmpName());
            operateParam.setRatio(empInfoResults.get(i).getPercent());

            operaters.add(operateParam);
        }
        param.setOperaters(operaters);
        return param;
    }


    /**
     * 获取所有待派工项目消息返回
     */
    private void handleGetAllocate(RepairResult result) {
        // The selection is reset first. Unchecking the box also fires checkedChangeListener, which
        // clears it again if the box had been checked.
        repairResult = result;
        selectedItems.clear();
        allCheckButton.setChecked(false);
        /**
         * 是否显示故障提示音
         */
        initButton();
        // Empty or missing items show the empty view and skip auto-selection and the post-dispatch
        // guide. The delayed guide dialog is still scheduled.
        if ((repairResult != null) && (repairResult.getOrderItems() != null) && (repairResult.getOrderItems().size() > 0)) {
            mAdapter.setNewData(repairResult.getOrderItems());
            // Rows are auto-selected unless two non-null parentItemNo values differ from the first
            // row's. Nulls are skipped, and a null first value never flags a difference. For
            // example, [7, 7, null] selects all rows, while [7, 8] selects none.
            Integer parentItemNo = repairResult.getOrderItems().get(0).getParentItemNo();
            isParentItemNo = false;
            for (RepairItemResult itemResult : repairResult.getOrderItems()) {
                if (parentItemNo != null && itemResult.getParentItemNo() != null) {
                    if (parentItemNo.intValue() != itemResult.getParentItemNo().intValue()) {
                        isParentItemNo = true;
                        break;
                    }
                }
            }

            if (!isParentItemNo) {
                selectedItems.addAll(repairResult.getOrderItems());
                // Checking the box fires checkedChangeListener, which refills selectedItems from
                // the adapter data just set. The result is the same set of rows.
                allCheckButton.setChecked(true);
            }
            showGuideViewShop();
        } else {
            mAdapter.setNewData(new ArrayList<RepairItemResult>());
        }

        showGuideDialog();
    }

    private boolean isDispatching = false;

    private void showGuideDialog() {
        if (GuidePreference.isShowGuideDialog()) {
            // The one-second delay gives the RecyclerView time to lay out its rows before a popup
            // is anchored to one of them.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!GuidePreference.getAppFlag("isShowOrderDispatch")) {
                        mGuideOrderDispatchDialog = new GuideOrderDispatchDialog();
                        mGuideOrderDispatchDialog.showPopupWindow(takeItemButton);
                    }
                    if (!GuidePreference.getAppFlag("isShowOrderDispatchSelect")) {
                        mGuideOrderDispatchSelectDialog = new GuideOrderDispatchSelectDialog();
                        // Child index 1 is used because the header view takes adapter position 0.
                        // With fewer than two children, that popup is created but not shown.
                        if (mRecyclerView.getChildCount() >= 2) {
                            mGuideOrderDispatchSelectDialog.showPopupWindow(mRecyclerView.getChildAt(1).findViewById(R.id.selectImg));
                        }
                    }

                    initTimer();
                }
            }, 1000);
        }
    }

    /**
     * Runs only after a dispatch in this screen. If any item still has no principal, the dispatch
     * tips are shown. Otherwise a highlight guide points at the right title. Each of these is
     * shown at most once, gated by its own stored flag.
     */
    private void showGuideViewShop() {

        if (formId == 1 && GuidePreference.isShowGuideDialog()) {

            isDispatching = false;
            for (RepairItemResult itemResult : repairResult.getOrderItems()) {
                if (itemResult.getPrincipalId() == null) {
                    isDispatching = true;
                    break;
                }
            }

            if (isDispatching) {
                if (!GuidePreference.getAppFlag("isShowDispatchTips")) {
                    showDispatchTipsDialog();
                }
            } else {
                if (!GuidePreference.getAppFlag("isShowDispatchRec")) {
                    showGuideBuilder();
                }
            }
        }
    }

    private void showGuideBuilder() {
        GuideBuilder builder = new GuideBuilder();
        // Dims the screen (alpha 200 of 255), blocks outside touches and highlights the "车间" title
        // view with rounded corners.
        builder.setAlpha(200)
                .setOutsideTouchable(false)
                .setTargetView(getRightView())
                .setHighTargetCorner(4)
                .addComponent(new OrderDispatchComponent());

        Guide guide = builder.createGuide();
        guide.show(getHoldingActivity());
        GuidePreference.setAppFlag("isShowDispatchRec", true);
    }

    private void showDispatchTipsDialog() {


        String content = "为了您的流畅体验，请您将所有的维修项目全部派工，以便于您接下来的顺畅操作";
        GuideTipsDialog dialog = new GuideTipsDialog(getHoldingActivity(), content, "我知道了");
        // The callback does nothing, so dismissing the dialog only closes it. The flag is set
        // right after showing, so the tip never appears again.
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                return null;
            }
        });
        dialog.show();
        GuidePreference.setAppFlag("isShowDispatchTips", true);
    }


    /**
     * Countdown shared by every timer run. It is decremented once per tick and is not reset when
     * initTimer starts a new timer.
     */
    private int mCount = 5;
    private Timer mTimer = null;

    // 引导弹窗显示若干秒后自动关闭
    private void initTimer() {
        // Any earlier timer is cancelled so only one countdown is running at a time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(new ITimerListener() {
            @Override
            public void onTimer() {
                // Timer ticks run on a background thread. The countdown and popup dismissal are
                // posted to the UI thread because they touch views.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mCount--;
                        // Starting from the initial 5, the count reaches -1 on the sixth tick,
                        // about five seconds after scheduling. The timer then stops, and the guide
                        // popups are closed if the activity is still alive.
                        if (mCount < 0) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            if (getHoldingActivity() == null) {
                                return;
                            }

                            if (getHoldingActivity().isFinishing()) {
                                return;
                            }

                            if (mGuideOrderDispatchSelectDialog != null) {
                                mGuideOrderDispatchSelectDialog.getCustomPopupWindow().dismiss();
                            }
                            if (mGuideOrderDispatchDialog != null) {
                                mGuideOrderDispatchDialog.getCustomPopupWindow().dismiss();
                            }

                        }
                    }
                });
            }
        });
        // The first tick comes after 1 ms and the rest every 1000 ms.
        mTimer.schedule(task, 1, 1000);
    }


    /**
     * Set during each load when the rows' parent item numbers differ. It then blocks
     * auto-selection.
     */
    private boolean isParentItemNo = false;
    private GuideOrderDispatchSelectDialog mGuideOrderDispatchSelectDialog;
    private GuideOrderDispatchDialog mGuideOrderDispatchDialog;
    /**
     * Stays 0 until a dispatch result comes back, then is 1 for the rest of this fragment's life.
     */
    private int formId;

    /**
     * Keeps the rule that checking selects every adapter row and unchecking selects none. The row
     * click handler detaches this listener when it needs to uncheck without losing a partial
     * selection.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            selectedItems.clear();
            if (isChecked) {
                selectedItems.addAll(mAdapter.getData());

            }
            mAdapter.notifyDataSetChanged();
        }
    };
}
