/*
 * Shows the repair items of the order whose id is stored under ORDER_UUID, lets the user pick
 * items and sends start, finish, pause, exit and colleague-join requests for them. When itemStatus
 * is 3 the list holds items with status 3 and the main button finishes them; any other value lists
 * items with status 2 or 4 and the button starts them. Every request reports back through
 * onReqSuccess: the item fetch rebuilds the list in initView, and an action clears the selection,
 * can broadcast a message, refetches and asks stausFragment to switch tab. Adapter row taps arrive
 * as MyHandler messages, and photo or video taps record photoItem and photoType, which the capture
 * callbacks then read to append the new file path and upload it. orderItem and seletedItems are
 * the list instances the adapter was built with, so they are changed in place and followed by
 * notifyDataSetChanged.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jph.takephoto.model.TImage;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.VideoResult;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.SendMsgService;
import com.pritalio.qxzst.erp.service.android_service.WorkshopRepairService;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3StartCompleteWorkItemAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.workshop.GuideShopStartFinishDialog;
import com.pritalio.qxzst.erp.ui.dialog.perf.T3EmpPerfDialog;
import com.pritalio.qxzst.erp.ui.dialog.perf.T3EmpSelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3PartDetailDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3ReworkReasonDialog;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStorageListFragment;
import com.pritalio.qxzst.erp.ui.fragment.video.VideoPalyerFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.joint.CheckJointFragment;
import com.pritalio.qxzst.erp.util.CommonUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.VoicePlayingManager;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A tab page inside the item-status screen; stausFragment is the parent whose selectFragment call
 * moves the user to another tab after an action succeeds.
 */
public class T3CarItemStartCompleteWorkFragment extends TabFragment {

    /**
     * Starts non-null so early checks such as jiadao see an empty result rather than null until
     * the first fetch returns.
     */
    private RepairResult repairResult = new RepairResult();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.allCheckButton)
    CheckBox allCheckButton;
    @BindView(R.id.startItemButton)
    TextView startItemButton;
    @BindView(R.id.fab_FindHelp)
    FloatingActionButton mFabFindHelp;
    @BindView(R.id.fab_Expert)
    FloatingActionButton mFabExpert;
    @BindView(R.id.fab_JiaDao)
    FloatingActionButton mFabJiaDao;
    @BindView(R.id.fab_withMe)
    FloatingActionButton mFabWithMe;
    @BindView(R.id.fab_Pause)
    FloatingActionButton mFabPause;
    @BindView(R.id.fab_Menu)
    FloatingActionsMenu mFabMenu;
    @BindView(R.id.fab_photo)
    FloatingActionButton mFabPhoto;

    private T3StartCompleteWorkItemAdapter mAdapter;

    /**
     * Shown rows; the adapter holds this same instance, so code clears and refills it rather than
     * assigning a new list.
     */
    private List<RepairItemResult> orderItem = new ArrayList<>();
    /**
     * Items picked for the next action; also shared with the adapter, which uses it to draw the
     * check state.
     */
    private List<RepairItemResult> seletedItems = new ArrayList<>();

    private T3CarItemStatusFragment stausFragment;
    /**
     * Becomes true in initView when workReplaceAble allows it; no line here sets it back to false.
     */
    private boolean isReplaceWork = false;
    /**
     * When false, the all-check listener keeps the current selection on an uncheck instead of
     * clearing it; code that ticks the box itself lowers it first.
     */
    private boolean isClearAll = true;
    private boolean isShowAll;
    private TextView tv_wordDescribe;
    private TextView tv_showAll;
    private ImageView troubleVoices;
    private List<String> mVoiceList;
    private Handler mHandlerVoice;
    /**
     * 3 means the finish tab, 2 the start tab; init, initView, startCompleteItem and handleMore
     * branch on it.
     */
    private int itemStatus;
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Item count of the last pause request, kept so the success message can report it after the
     * selection has changed.
     */
    private int pausedCount;
    /**
     * Ratios for the colleague-invite flow; showEmpDialog replaces it and selectedServiceItem
     * appends each chosen item's operates to it.
     */
    List<EmpRatio> empRatios = new ArrayList<>();
    private GuideShopStartFinishDialog mGuideShopStartFinishDialog;

    /**
     * The handler passed in is kept as mHandlerVoice and only receives voice-playback messages;
     * the no-argument constructor leaves it and stausFragment null.
     */
    @SuppressLint("ValidFragment")
    public T3CarItemStartCompleteWorkFragment(T3CarItemStatusFragment stausFragment, int itemStatus, Handler mHandler) {
        this.stausFragment = stausFragment;
        this.itemStatus = itemStatus;
        this.mHandlerVoice = mHandler;
    }

    public T3CarItemStartCompleteWorkFragment() {
    }

    WorkshopRepairService workshopRepairService = new WorkshopRepairService();

    @Override
    public int setLayoutId() {
        return R.layout.t3_workshop_start_complete_work;
    }


    /**
     * Handles the two header controls: the voice icon forwards the downloaded clip list with what
     * 0, and the show-all label toggles the trouble text between two ellipsized lines and up to
     * 100 lines.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.troubleVioces:
                    // The icon is only visible when the order has a trouble voice, but the list
                    // can still be null or empty, so nothing is sent then.
                    if (mVoiceList != null && mVoiceList.size() > 0) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = mVoiceList;
                        mHandlerVoice.sendMessage(message);
                    }
                    break;
                case R.id.tv_showAll:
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
            }
        }
    };

    /**
     * The header view is inflated once and handed to both the adapter and initHeadView;
     * initAdapter must run before setListener because the latter uses mAdapter.
     */
    @Override
    public void init() {
        View v = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.t3_common_trouble, null);
        initAdapter(v);
        setListener();
        initHeadView(v);
        dismissGuideView();
        if (itemStatus == 3) {
            startItemButton.setText("完工");
            String content = "点击进行<font color=#ff9922>完工</font>";
            // Each guide popup is shown at most once: the flag is set right after scheduling it,
            // and only when guide dialogs are enabled at all.
            if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowShopStart")) {
                showGuideView(content);
                GuidePreference.setAppFlag("isShowShopStart", true);
            }
        } else if (itemStatus == 2) {
            startItemButton.setText("开工");
            String content = "点击进行<font color=#ff9922>开工</font>";
            if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowShopFinish")) {
                showGuideView(content);
                GuidePreference.setAppFlag("isShowShopFinish", true);
            }
        }
        // Attached after setup so that nothing during init fires the select-all logic.
        allCheckButton.setOnCheckedChangeListener(checkedChangeListener);
        getCarItemsDetail();
    }

    /**
     * Skips the dismissal when the activity is gone or finishing, so no popup is touched while its
     * window is being torn down.
     */
    private void dismissGuideView() {
        if (getHoldingActivity() == null || getHoldingActivity().isFinishing()) {
            return;
        }
        if (mGuideShopStartFinishDialog != null) {
            mGuideShopStartFinishDialog.getCustomPopupWindow().dismiss();
        }
    }

    /**
     * Waits 500 ms so startItemButton has been laid out before the popup anchors to it; the popup
     * is kept so dismissGuideView can close it later.
     */
    private void showGuideView(final String content) {
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGuideShopStartFinishDialog = new GuideShopStartFinishDialog(content);
                mGuideShopStartFinishDialog.showPopupWindow(startItemButton);
            }
        }, 500);
    }

    /**
     * Any update from outside only triggers a refetch; the false result is returned regardless of
     * the outcome.
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        getCarItemsDetail();
        return false;
    }

    private void initAdapter(View v) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new T3StartCompleteWorkItemAdapter(orderItem, seletedItems);
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
        // The trouble header sits above the item rows as the adapter's header view.
        mAdapter.addHeaderView(v);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void initHeadView(View v) {
        tv_wordDescribe = (TextView) v.findViewById(R.id.tv_wordDescribe);
        tv_showAll = (TextView) v.findViewById(R.id.tv_showAll);
        troubleVoices = (ImageView) v.findViewById(R.id.troubleVioces);
        troubleVoices.setOnClickListener(clickListener);
        tv_showAll.setOnClickListener(clickListener);
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int i) {
                // Clicks whose index falls outside orderItem are ignored, so a stale index after a
                // refresh cannot throw.
                int index = i;
                if (index >= orderItem.size() || index < 0) {
                    return;
                }
                // A tap toggles the item; adding is allowed only for items the user heads unless
                // replace work is enabled, otherwise a toast refuses it.
                if (seletedItems.contains(orderItem.get(index))) {
                    seletedItems.remove(orderItem.get(index));
                    if (seletedItems.size() == 0) {
                        allCheckButton.setChecked(false);
                    }
                } else {
                    if (!UserSingle.getInstance().isMySelf(orderItem.get(index).getPrincipalId()) && !isReplaceWork) {
                        ToastUtil.showLong("本项目不是你负责的");
                    } else {
                        seletedItems.add(orderItem.get(index));
                    }
                }
                // Lowered so that, if setChecked below changes the box state and fires the
                // listener, an uncheck keeps the partial selection; the listener raises it again.
                isClearAll = false;
                // Example: with 3 rows, picking the third makes 3 equal 3, so the box is ticked
                // and the listener reselects through checkAllItem.
                if (seletedItems.size() == mAdapter.getData().size()) {
                    allCheckButton.setChecked(true);
                } else {
                    allCheckButton.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCarItemsDetail();
                // The refreshing indicator is turned off at once; the new data arrives later
                // through onReqSuccess.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A tick reselects every item the user may act on; an untick clears the selection only while
     * isClearAll is true, i.e. when the user unticked it.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                seletedItems.clear();
                checkAllItem();
            } else if (isClearAll) {
                seletedItems.clear();
            }
            isClearAll = true;
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Requires at least one repair item; the item list is stored in ErpMap under repairItems for
     * the next screen to read.
     */
    private void jiadao() {
        if (repairResult == null || repairResult.getOrderItems() == null || repairResult.getOrderItems().size() <= 0) {
            ToastUtil.showShort("没有维修项目");
            return;
        }
        ErpMap.putValue("repairItems", repairResult.getOrderItems());
        MobclickAgent.onEvent(getActivity(), "JiaDao_ZhuanXiang");
        rightIn(new RepairJiaDaoCheckFragment(), 1);
    }

    List<SpEmpInfoResult> selectEmps;

    /**
     * Multi-select colleague picker; the chosen employees go through selectEmpRatio, whose result
     * replaces empRatios before the item step.
     */
    private void showEmpDialog() {
        T3EmpSelectDialog dialog = new T3EmpSelectDialog(getHoldingActivity(), "你想邀请谁?");
        dialog.isSelectSingle = false;
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                selectEmps = (List<SpEmpInfoResult>) obj;
                empRatios = workshopRepairService.selectEmpRatio(selectEmps, true);
                selectedServiceItem();
                return null;
            }
        });
        dialog.show();
    }


    private void selectedServiceItem() {
        if (seletedItems.size() == 0) {
            // With nothing selected the user first picks items from orderItem in a multi-choice
            // dialog; those are added to seletedItems before the ratios are gathered.
            T3DialogUtil.buildselectMutliArrayDialog(getHoldingActivity(), "请他们干什么?", orderItem, new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    seletedItems.addAll((List<RepairItemResult>) obj);
                    for (RepairItemResult ir : seletedItems) {
                        // The existing operators of every selected item are appended after the new
                        // colleagues, so the perf dialog lists both.
                        empRatios.addAll(ir.getOperates());
                    }
                    showPerfDialog(seletedItems, empRatios);
                    return null;
                }
            });
        } else {
            for (RepairItemResult ir : seletedItems) {
                empRatios.addAll(ir.getOperates());
            }
            showPerfDialog(seletedItems, empRatios);
        }

    }

    /**
     * The request is built from the items given, not from the items the ratios came from.
     */
    private void showPerfDialog(final List<RepairItemResult> items, List<EmpRatio> empRatios) {
        T3EmpPerfDialog dialog = new T3EmpPerfDialog(getHoldingActivity(), empRatios);
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                MobclickAgent.onEvent(getActivity(), "Request_Colleague");
                // The parameter is built when the perf dialog confirms, from the item list, the
                // order uuid and the dialog's returned list.
                SpOrderItemOperateParam param = workshopRepairService.preT3AddEmpItemParam(
                        items,
                        repairResult.getOrder().getOrderUuid(),
                        (List) obj);
                // Its success goes to handleItemStatus' join branch, which only toasts, clears the
                // selection and refetches.
                addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_join, param, null);
                return null;
            }
        });
        dialog.show();

    }

    /**
     * Needs a loaded order and the expert-help permission for its rescue flag and receiver; the
     * brand label is passed through ErpMap.
     */
    private void findExpert() {
        if (repairResult == null || repairResult.getOrder() == null || !UserSingle.getInstance().callExpertHelpAble(repairResult.getOrder().getIsRescue(), repairResult.getOrder().getReceiveId())) {
            ToastUtil.showShort("沒有电话权限");
            return;
        }
        MobclickAgent.onEvent(getActivity(), "Experts_For_Help");
        ErpMap.putValue("brandName", repairResult.getOrder().getBrandLabel());
        rightIn(new ExpertHelpFragment(), 1);
    }

    /**
     * Sends every listed item to the pause dialog, not only the selected ones.
     */
    public void allPause() {
        pauseItems(orderItem);
    }

    /**
     * Rebuilds the list from all order items, whatever their status, keeping those the user heads
     * or takes part in; the next refetch restores the status filter in initView.
     */
    private void withMeItem() {
        if (orderItem == null) {
            orderItem = new ArrayList<>();
        }
        orderItem.clear();
        if (repairResult == null || repairResult.getOrderItems() == null) {
            ToastUtil.showShort("没有维修项目");
            mAdapter.setNewData(orderItem);
            return;
        }
        for (RepairItemResult item : repairResult.getOrderItems()) {
            if (UserSingle.getInstance().isMySelf(item.getPrincipalId())) {
                orderItem.add(item);
            } else {
                if (workshopRepairService.containMyself(item)) {
                    orderItem.add(item);
                }
            }
        }
        mAdapter.setNewData(orderItem);
    }

    /**
     * Needs a selection and a loaded order, since the order uuid is read from repairResult.
     */
    private void startCompleteItem() {
        if (seletedItems.size() == 0) {
            ToastUtil.showShort("请先选择相应的项目");
            return;
        }
        SpOrderItemOperateParam param;
        // Finish tab posts to workShop_finish, otherwise workShop_start; both answers come back in
        // handleItemStatus.
        if (itemStatus == 3) {
            MobclickAgent.onEvent(getActivity(), "completeProject");
            param = workshopRepairService.preFinishItemParam(seletedItems, repairResult.getOrder().getOrderUuid());
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_finish, param, null);
        } else {
            MobclickAgent.onEvent(getActivity(), "startOperation");
            param = workshopRepairService.preStartItemParam(seletedItems, repairResult.getOrder().getOrderUuid());
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_start, param, null);
        }
    }


    /**
     * Toggles the adapter's picture mode; turning it on also selects every allowed item and dims
     * the button to 0.6 alpha to show the mode is active.
     */
    private void handlePhoto() {
        if (mAdapter != null && mAdapter.isShowPic) {
            mFabPhoto.setAlpha(1.0f);
            mAdapter.isShowPic = false;
            mAdapter.notifyDataSetChanged();
        } else if (mAdapter != null) {
            checkAllItem();
            mFabPhoto.setAlpha(0.6f);
            mAdapter.isShowPic = true;
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because the fetch URL carries a uuid query appended to the constant.
        if (whatUrl.startsWith(HttpServerConfig.workShop_car_repairing_item)) {
            repairResult = (RepairResult) response;
            initView();
        } else if (whatUrl.startsWith(HttpServerConfig.load_img)) {
            ToastUtil.showShort("图片删除成功");
            getCarItemsDetail();
        } else {
            handleItemStatus(whatUrl);
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // On a failed request, and only once ever while guide dialogs are enabled, a tip offers to
        // open the delivery-storage list; the base class then handles the failure as usual.
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowShopList")) {
            String content = "您有未领取的材料，请前去领取，为了严格的把控进销存和配件的流转，需要出库。";
            GuideTipsDialog mGuideTipsDialog = new GuideTipsDialog(getHoldingActivity(), content, "去领取");
            mGuideTipsDialog.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    rightIn(new DeliveryStorageListFragment(), 1);
                    return null;
                }
            });
            mGuideTipsDialog.show();
            GuidePreference.setAppFlag("isShowShopList", true);
        }
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    /**
     * Compared with equals because these requests are posted to the bare constants, with no query
     * appended.
     */
    private void handleItemStatus(String whatUrl) {
        if (HttpServerConfig.workShop_exit.equals(whatUrl)) {
            handleReq("你已退出维修", "");
        } else if (HttpServerConfig.workShop_finish.equals(whatUrl)) {
            // The message text is built before handleReq clears seletedItems, so the count is the
            // number of items just finished. The same holds for start; pause reports the number of
            // items sent in its request.
            handleReq("已完工",
                    UserSingle.getInstance().getSpEmpResult().getEmpName() + "完成了" + SPUtil.readSP("PLATE_NO") + "的" + seletedItems.size() + "个维修项目");
            stausFragment.selectFragment(3);
        } else if (HttpServerConfig.workShop_pause.equals(whatUrl)) {
            handleReq("已暂停",
                    UserSingle.getInstance().getSpEmpResult().getEmpName() + "暂停了" + SPUtil.readSP("PLATE_NO") + "的" + pausedCount + "个维修项目");
            stausFragment.selectFragment(1);
        } else if (HttpServerConfig.workShop_start.equals(whatUrl)) {
            handleReq("已开工",
                    UserSingle.getInstance().getSpEmpResult().getEmpName() + "开工了" + SPUtil.readSP("PLATE_NO") + "的" + seletedItems.size() + "个维修项目");
            stausFragment.selectFragment(2);
        } else if (HttpServerConfig.workShop_join.equals(whatUrl)) {
            handleReq("处理成功", "");
        }
    }


    /**
     * Clears the selection before refetching, so initView starts from an empty selection; an empty
     * msg means no message is sent.
     */
    private void handleReq(String tips, String msg) {
        ToastUtil.showShort(tips);
        seletedItems.clear();
        SendMsgService sendMsgService = new SendMsgService();
        if (!TextUtils.isEmpty(msg)) {
            sendMsgService.sendMsgByDeptType(1, msg);
        }
        getCarItemsDetail();

    }

    /**
     * Assumes repairResult and its order are non-null, since initTroubleButton reads the order
     * before the checks below.
     */
    private void initView() {
        initTroubleButton();
        orderItem.clear();
        seletedItems.clear();
        if (repairResult != null && repairResult.getOrderItems() != null && repairResult.getOrderItems().size() > 0) {
            for (RepairItemResult item : repairResult.getOrderItems()) {
                // Example: items with statuses 2, 3 and 4 give one row on the finish tab (status
                // 3) and two rows on the start tab (2 and 4).
                if (itemStatus == 3) {
                    if (item.getStatus() == 3) {
                        orderItem.add(item);
                    }
                } else {
                    if (item.getStatus() == 2 || item.getStatus() == 4) {
                        orderItem.add(item);
                    }
                }
            }
            mAdapter.setNewData(orderItem);
        } else {
            mAdapter.setNewData(orderItem);
            mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        }
        // Pre-selects only the items the user heads; isReplaceWork is not consulted here.
        for (RepairItemResult item : orderItem) {
            if (UserSingle.getInstance().isMySelf(item.getPrincipalId())) {
                seletedItems.add(item);
            }
        }
        // Lowered so an untick caused by the code below keeps the pre-selection; a tick still runs
        // checkAllItem through the listener.
        isClearAll = false;
        // The size check stops an empty list from ticking the box, since 0 equals 0.
        if (seletedItems.size() == mAdapter.getData().size() && mAdapter.getData().size() > 0) {
            allCheckButton.setChecked(true);
        } else {
            allCheckButton.setChecked(false);
        }
        isClearAll = true;
        mAdapter.notifyDataSetChanged();
        //没有找专家权限时隐藏找专家按钮
        if (repairResult != null && repairResult.getOrder() != null &&
                !UserSingle.getInstance().callExpertHelpAble(repairResult.getOrder().getIsRescue(), repairResult.getOrder().getReceiveId())) {
            mFabExpert.setVisibility(View.GONE);
        }
        // Pausing from the floating menu is only offered on the finish tab; no line here makes the
        // button visible again.
        if (itemStatus != 3) {
            mFabPause.setVisibility(View.GONE);
        }
        if (repairResult != null && repairResult.getOrder() != null && UserSingle.getInstance().workReplaceAble(repairResult.getOrder().getIsRescue(), repairResult.getOrder().getReceiveId())) {
            isReplaceWork = true;
            mAdapter.isReplaceWork = isReplaceWork;
        }
    }

    /**
     * When the order has a trouble voice, its clips are downloaded into mVoiceList for the voice
     * click; an empty trouble text shows a placeholder and hides the show-all label.
     */
    private void initTroubleButton() {
        if (!TextUtils.isEmpty(repairResult.getOrder().getTroubleVoice())) {
            troubleVoices.setVisibility(View.VISIBLE);
            mVoiceList = VoicePlayingManager.getInstance().downVoice(repairResult.getOrder().getTroubleVoice());
        } else {
            troubleVoices.setVisibility(View.GONE);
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
     * Fetches without a loading indicator; the URL is the constant followed by uuid= and the
     * stored order id, which is why onReqSuccess matches by prefix.
     */
    private void getCarItemsDetail() {
        String url = HttpServerConfig.workShop_car_repairing_item + "uuid=" + SPUtil.readSP("ORDER_UUID");
        addHttpReqNoLoad(AppHttpMethod.GET, url, new RepairResult());
    }

    /**
     * Example: 4 rows, one headed by the user and no replace work, selects 1 item and toasts a
     * count of 1; with replace work all 4 are selected.
     */
    private void checkAllItem() {
        seletedItems.clear();
        for (RepairItemResult item : orderItem) {
            if (UserSingle.getInstance().isMySelf(item.getPrincipalId()) || isReplaceWork) {
                seletedItems.add(item);
            }
        }
        if (seletedItems.size() == 0) {
            ToastUtil.showShort("没有你主修的项目");
        } else {
            ToastUtil.showShort("已选你主修的共" + seletedItems.size() + "项");
        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * The choice is dispatched by the button's label, not its position, so the three actions stay
     * matched to their labels.
     */
    private void handleImage() {
        final List<String> btns = new ArrayList<>();
        btns.add("相册");
        btns.add("拍摄");
        btns.add("查看");
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), btns, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (btns.get(position)) {
                    case "相册":
                        onPickFromGallery();
                        break;
                    case "拍摄":
                        startToCaptureRecordActivity();
                        break;
                    case "查看":
                        handleScanImage();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Views the before or after photos of photoItem depending on photoType; a null list of paths
     * shows a toast, and the slider's callback triggers a refetch.
     */
    private void handleScanImage() {
        String url = "";
        if (photoType == BEFORE_IMG) {
            url = photoItem.getBeforePics();
        } else {
            url = photoItem.getAfterPics();
        }
        if (url != null) {
            FileServerPathService service = new FileServerPathService();
            List<String> urlList = service.getUrl(HttpServerConfig.load_img, url);
            ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(), urlList, new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    getCarItemsDetail();
                    return null;
                }
            });
            if (dlg.isShowing()) {
                dlg.dismiss();
            } else {
                dlg.show();
            }
        } else {
            ToastUtil.showShort("没有可查看的照片");
        }
    }


    /**
     * Both branches append the new path to the item's comma-separated list, e.g. "a.jpg" plus
     * "b.jpg" gives "a.jpg,b.jpg"; an empty list takes the path alone.
     */
    @Override
    protected void doCaptureRecordData(String photoPath, int type) {
        super.doCaptureRecordData(photoPath, type);
        // type 0: photo, type 1: video
        if (type == 0) {
            if (photoPath != null && photoItem != null) {
                if (photoType == BEFORE_IMG) {
                    String path = photoItem.getBeforePics();
                    if (TextUtils.isEmpty(path)) {
                        photoItem.setBeforePics(photoPath);
                    } else {
                        path += "," + photoPath;
                        photoItem.setBeforePics(path);
                    }
                    // The photo upload's callback refetches the items so the rows show the stored
                    // picture.
                    workshopRepairService.upLoadRepairImg(photoItem, true, new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            getCarItemsDetail();
                            return null;
                        }
                    });
                } else {
                    String path = photoItem.getAfterPics();
                    if (TextUtils.isEmpty(path)) {
                        photoItem.setAfterPics(photoPath);
                    } else {
                        path += "," + photoPath;
                        photoItem.setAfterPics(path);
                    }
                    workshopRepairService.upLoadRepairImg(photoItem, false, new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            getCarItemsDetail();
                            return null;
                        }
                    });
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (type == 1) {
            if (photoPath != null && photoItem != null) {
                // A micro thumbnail of the video is Base64-encoded and kept on the item and in a
                // VideoResult sent with the upload.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(photoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                String imgBlob = CommonUtils.bitmapToBase64(bitmap);
                if (photoType == BEFORE_IMG) {
                    String path = photoItem.getBeforeVideos();
                    if (TextUtils.isEmpty(path)) {
                        photoItem.setBeforeVideos(photoPath);
                    } else {
                        path += "," + photoPath;
                        photoItem.setBeforeVideos(path);
                    }
                    photoItem.setImgBlobBefore(imgBlob);
                    VideoResult videoResult = new VideoResult();
                    videoResult.setImgBlob(imgBlob);
                    videoResult.setVideoName(photoPath);
                    photoItem.setVideoResult(videoResult);
                    // Video uploads pass no callback, so no refetch follows them here.
                    workshopRepairService.upLoadRepairVideo(photoItem, true);
                } else {
                    String path = photoItem.getAfterVideos();
                    if (TextUtils.isEmpty(path)) {
                        photoItem.setAfterVideos(photoPath);
                    } else {
                        path += "," + photoPath;
                        photoItem.setAfterVideos(path);
                    }
                    photoItem.setImgBlobAfter(imgBlob);
                    VideoResult videoResult = new VideoResult();
                    videoResult.setImgBlob(imgBlob);
                    videoResult.setVideoName(photoPath);
                    photoItem.setVideoResult(videoResult);
                    workshopRepairService.upLoadRepairVideo(photoItem, false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the first image of the picked list is used; it is appended and uploaded just like a
     * captured photo.
     */
    @Override
    public void doTakePhoto(ArrayList<TImage> photoList) {
        super.doTakePhoto(photoList);
        if (photoList != null && photoList.size() > 0) {
            String path = photoList.get(0).getOriginalPath();
            if (photoItem != null) {
                if (photoType == BEFORE_IMG) {
                    String path1 = photoItem.getBeforePics();
                    if (TextUtils.isEmpty(path1)) {
                        photoItem.setBeforePics(path);
                    } else {
                        path1 += "," + path;
                        photoItem.setBeforePics(path1);
                    }
                    workshopRepairService.upLoadRepairImg(photoItem, true, new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            getCarItemsDetail();
                            return null;
                        }
                    });
                } else {
                    String path1 = photoItem.getAfterPics();
                    if (TextUtils.isEmpty(path1)) {
                        photoItem.setAfterPics(path);
                    } else {
                        path1 += "," + path;
                        photoItem.setAfterPics(path1);
                    }
                    workshopRepairService.upLoadRepairImg(photoItem, false, new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            getCarItemsDetail();
                            return null;
                        }
                    });
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Values for photoType; photoType starts at 0, and handleScanImage treats any value other than
     * BEFORE_IMG as the after set.
     */
    private int BEFORE_IMG = 1;
    private int AFTER_IMG = 2;


    /**
     * The row and side chosen by the last before or after tap; the capture callbacks read these
     * when the file comes back.
     */
    private RepairItemResult photoItem;
    private int photoType;

    /**
     * Receives adapter row taps; each message carries the tapped view id in what and the row's
     * RepairItemResult in obj, which is cast for every message.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3CarItemStartCompleteWorkFragment> mWeakReference;

        public MyHandler(T3CarItemStartCompleteWorkFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the fragment be collected; once it is, queued messages are
            // dropped.
            T3CarItemStartCompleteWorkFragment fragment = mWeakReference.get();
            if (fragment != null) {
                int what = msg.what;
                RepairItemResult item = (RepairItemResult) msg.obj;
                switch (what) {
                    case R.id.moreButton:
                        fragment.handleMore(item);
                        break;
                    case R.id.partDetail:
                        T3PartDetailDialog dialog = new T3PartDetailDialog(fragment.getHoldingActivity(), item.getOrderItemParts());
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        } else {
                            dialog.show();
                        }
                        break;
                    case R.id.beforLayout:
                        // Records which row and side the picture action is for before the option
                        // dialog opens.
                        fragment.photoItem = item;
                        fragment.photoType = fragment.BEFORE_IMG;
                        fragment.handleImage();
                        break;
                    case R.id.afterLayout:
                        fragment.photoItem = item;
                        fragment.photoType = fragment.AFTER_IMG;
                        fragment.handleImage();
                        break;
                    case R.id.outRework:
                        T3ReworkReasonDialog reason1 = new T3ReworkReasonDialog(fragment.getHoldingActivity(),item.getOutWorkReason(), item.getOutReworkPics());
                        reason1.show();
                        break;
                    case R.id.inRework:
                        T3ReworkReasonDialog reason = new T3ReworkReasonDialog(fragment.getHoldingActivity(),item.getInWorkReason(), item.getInReworkPics());
                        reason.show();
                        break;
                    case R.id.lyt_VideoBefore:
                        // The item id is turned into a string for the player, so it must be
                        // non-null.
                        fragment.rightIn(VideoPalyerFragment.newInstance("order_item_video_before", item.getId().toString(), "video"), 1);
                        break;
                    case R.id.lyt_VideoAfter:
                        fragment.rightIn(VideoPalyerFragment.newInstance("order_item_video_after", item.getId().toString(), "video"), 1);
                        break;

                    case R.id.txt_check_joint_photo:
                        // 查看项目的照片
                        fragment.rightIn(new CheckJointFragment(), 1);
                        break;

                    default:
                        break;
                }
            }
        }
    }


    /**
     * Example: on the finish tab, an item with parts, headed by the user, status 3, with the user
     * among its operators and no internal rework, offers materials, performance edit, pause and
     * exit.
     */
    private void handleMore(final RepairItemResult item) {
        final List<String> buttons = new ArrayList<>();
        if (item.getOrderItemParts() != null) {
            buttons.add("查看材料");
        }
        //负责人或可代工时可修改绩效
        if (UserSingle.getInstance().isMySelf(item.getPrincipalId()) || isReplaceWork) {
            buttons.add("修改绩效");
            // Status 4 items get no pause option, and the start tab adds nothing here.
            if (item.getStatus() != 4) {
                if (itemStatus == 3) {
                    buttons.add("暂停维修");
                } else if (itemStatus == 2) {
                }
            }
        }
        if (workshopRepairService.containMyself(item)) {
            buttons.add("退出维修");
        }
        // Internal rework reason is offered only when the rework count is positive.
        if (item.getInRework() != null && item.getInRework() > 0)
            buttons.add("内返原因");
        handleMoreButton(buttons, item);
    }

    /**
     * With no options no dialog appears; the item is wrapped in a one-element list so pause and
     * exit can reuse the list-based request builders.
     */
    private void handleMoreButton(final List<String> buttons, final RepairItemResult item) {
        if (buttons.size() == 0) {
            return;
        }
        final List<RepairItemResult> itemTmps = new ArrayList<>();
        itemTmps.add(item);
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), buttons, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (buttons.get(position)) {
                    case "查看材料":
                        T3PartDetailDialog dialog = new T3PartDetailDialog(getHoldingActivity(), item.getOrderItemParts());
                        dialog.show();
                        break;
                    case "修改绩效":
                        // Any items already selected are sent along with this one in the same
                        // request, each once; the selection itself is left as it is.
                        List<RepairItemResult> perfItems = new ArrayList<>(seletedItems);
                        if (!perfItems.contains(item)) {
                            perfItems.add(item);
                        }
                        showPerfDialog(perfItems, item.getOperates());
                        break;
                    case "暂停维修":
                        pauseItems(itemTmps);
                        break;
                    case "退出维修":
                        // Exit reuses the start parameter builder but posts to the exit endpoint.
                        SpOrderItemOperateParam param = workshopRepairService.preStartItemParam(itemTmps, repairResult.getOrder().getOrderUuid());
                        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_exit, param, null);
                        break;
                    case "内返原因":
                        T3ReworkReasonDialog reason = new T3ReworkReasonDialog(getHoldingActivity(), item.getInWorkReason(), item.getInReworkPics());
                        reason.show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The tapped position in the cause array is sent as the pause reason; pausedCount is stored
     * before the request so the success message reports that count.
     */
    private void pauseItems(final List<RepairItemResult> itemTmps) {
        final String[] pauseCase = ResourceUtils.getArray(R.array.itemPauseCauseArray);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "为什么暂停?", Arrays.asList(pauseCase), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(getActivity(), "Pause");
                SpOrderItemOperateParam param = workshopRepairService.prePauseItemParam(itemTmps, repairResult.getOrder().getOrderUuid(), position);
                pausedCount = itemTmps.size();
                addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.workShop_pause, param, null);
            }
        });
    }

    /**
     * Butter Knife routes all the floating buttons and the main button here.
     */
    @OnClick({R.id.fab_withMe, R.id.fab_Pause, R.id.fab_FindHelp, R.id.fab_Expert, R.id.fab_JiaDao, R.id.fab_photo, R.id.startItemButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_withMe:
                MobclickAgent.onEvent(getActivity(), "MyCare_WorkShop2");
                withMeItem();
                break;
            case R.id.startItemButton:
                dismissGuideView();
                startCompleteItem();
                break;
            case R.id.fab_FindHelp:
                // Inviting needs a non-empty selection, so selectedServiceItem is entered from
                // here with items already chosen.
                if (seletedItems.size() == 0) {
                    ToastUtil.showLong("没有你负责的项目，不能邀请同事");
                    break;
                }
                showEmpDialog();
                break;
            case R.id.fab_Expert:
                findExpert();
                break;
            case R.id.fab_JiaDao:
                jiadao();
                break;
            case R.id.fab_photo:
                MobclickAgent.onEvent(getActivity(), "Add_Maintenance_Photos");
                handlePhoto();
                break;
            case R.id.fab_Pause:
                // A selection is required, but allPause then sends every listed item to the pause
                // dialog.
                if (seletedItems.size() == 0) {
                    ToastUtil.showLong("没有选择项目，不能暂停");
                    break;
                }
                allPause();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops row-tap messages still queued for this fragment; mHandlerVoice belongs to the
        // caller and is left alone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the tab closes any guide popup still anchored to its button.
        if (!isVisibleToUser) {
            dismissGuideView();
        }
    }
}
