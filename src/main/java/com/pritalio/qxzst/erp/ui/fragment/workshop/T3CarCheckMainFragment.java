/*
 * Shows the repair items of one work order for workshop quality inspection, so an inspector can
 * select finished items and pass them, or send an item back for rework. The order is fetched with
 * a GET keyed by the UUID saved under "ORDER_UUID"; onReqSuccess stores the RepairResult, and
 * initText rebuilds the list filtered by showStatus. Row actions from the adapter reach MyHandler,
 * which opens photos, part and rework dialogs, videos or the rework flow. Passing and rework both
 * POST through checkRepairItem, and handleCheck then uploads rework photos, notifies the people
 * responsible and reloads. selectItems is shared by the adapter, the select-all box and the pass
 * action, and isClearAll keeps row taps and the select-all box in step.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.SendMsgService;
import com.pritalio.qxzst.erp.service.android_service.WorkshopRepairService;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3CarCheckMainAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.workshop.GuideShopCheckDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.workshop.GuideShopTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.ReWorkReasonDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3PartDetailDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3ReworkReasonDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.video.VideoPalyerFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.VoicePlayingManager;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class T3CarCheckMainFragment extends TabFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_checkPass)
    Button tv_checkPass;

    @BindView(R.id.allCheckButton)
    CheckBox checkBox;

    @BindView(R.id.layout)
    ViewGroup layout;

    /**
     * The last parameter posted through checkRepairItem. handleCheck reads its rework pictures
     * after the request succeeds, so it must not be replaced while a request is pending.
     */
    SpOrderItemOperateParam operateParam;

    /**
     * The whole order as last loaded. It is null until the first load succeeds, and the permission
     * checks and the rework flow read its order from here.
     */
    private RepairResult repairResult;

    /**
     * mData holds only the items whose status equals showStatus and is the list the adapter shows.
     * selectItems is handed to the adapter as well, which lets rows draw their selected state from
     * it.
     */
    private List<RepairItemResult> mData = new ArrayList<>();
    private List<RepairItemResult> selectItems = new ArrayList<>();

    /**
     * Item status that the list shows. The value 5 also keeps the bottom pass bar visible. It is
     * public and read in initView, so a caller must set it before init runs.
     */
    public int showStatus = 5;

    public boolean isShowCheckStatus = false;

    private TextView tv_wordDescribe;

    private TextView txt_km;
    private TextView tv_showAll;

    /**
     * Tracks whether the trouble text is expanded. tv_showAll toggles it.
     */
    private boolean isShowAll;

    /**
     * The current rework dialog. doTakePhoto sends captured pictures to it.
     */
    ReWorkReasonDialog reworkdialog;

    /**
     * The item being reworked. handleCheck uses it for the photo upload target and sendMsg uses it
     * for the rework notice.
     */
    RepairItemResult backitem;

    /**
     * Index of the rework type picked from the backRepairArray list. It is passed to
     * ReWorkReasonDialog.
     */
    private int backRepairType;

    private boolean isClearAll = true;// true 表示删除所有

    /**
     * Builds the request parameters for passing and for rework, and collects the IDs of the people
     * responsible for items.
     */
    private WorkshopRepairService workshopRepairService = new WorkshopRepairService();

    /**
     * Receives the row actions that the adapter sends, plus whatever the rework dialog posts,
     * because both are given this handler.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Order status returned by the quality test request. showGuideViewCheckFinish only acts when
     * it is 6.
     */
    private Integer orderStatus;

    /**
     * Comes from outside, through the one-argument constructor, and receives the trouble voice
     * list. It stays null with the no-argument constructor, so the voice tap then does nothing.
     */
    private Handler mHandlerVoice;

    /**
     * Static, and holds the fragment only weakly, so queued messages do not keep a destroyed
     * fragment alive. Each case first checks that the fragment still exists. onDestroy also drops
     * pending messages.
     */
    private static class MyHandler extends Handler {

        private WeakReference<T3CarCheckMainFragment> mWeakReference;

        public MyHandler(T3CarCheckMainFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            T3CarCheckMainFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // Message what is a view ID, and obj is usually the RepairItemResult of the
                    // tapped row. Tag 1 in showImg selects the before-repair photos and tag 2 the
                    // after-repair photos.
                    case R.id.beforLayout:
                        RepairItemResult item = (RepairItemResult) msg.obj;
                        fragment.showImg(item, 1);
                        break;
                    // This message carries a ready SpOrderItemOperateParam, not an item, and
                    // submits it to the rework endpoint.
                    case R.id.rightButton:
                        SpOrderItemOperateParam param = (SpOrderItemOperateParam) msg.obj;
                        fragment.checkRepairItem(param, fragment.HttpServerConfig.workShop_rework);
                        break;
                    case R.id.tv_returnRepair:  // 返修
                        RepairItemResult backitem = (RepairItemResult) msg.obj;

                        // 判断是否有检验的权限
                        if (!UserSingle.getInstance().detectItemAble(fragment.repairResult.getOrder().getIsRescue(), fragment.repairResult.getOrder().getReceiveId())) {
                            // This check reads fragment.repairResult.getOrder(), so it relies on
                            // the order having loaded before a rework tap.
                            fragment.showRemaindDialog(-1, "您没有质检的权限");
                            return;
                        }

                        // Wraps the single item in a list because preReWorkItemParam takes a list.
                        // The item is also kept in backitem for the upload and message steps after
                        // success.
                        List<RepairItemResult> items = new ArrayList<>();
                        items.add(backitem);
                        fragment.backitem = backitem;
                        fragment.showBackRepairType(items);
                        break;
                    case R.id.afterLayout:
                        RepairItemResult afterItem = (RepairItemResult) msg.obj;
                        fragment.showImg(afterItem, 2);
                        break;
                    // Starts a camera capture. The picture comes back through doTakePhoto.
                    case R.id.photoList:
                        fragment.onPickFromCapture();
                        break;
                    case R.id.partDetail:
                        RepairItemResult partItem = (RepairItemResult) msg.obj;
                        T3PartDetailDialog dialog = new T3PartDetailDialog(fragment.getHoldingActivity(), partItem.getOrderItemParts());
                        dialog.show();
                        break;
                    case R.id.inRework:
                        RepairItemResult inReworkItem = (RepairItemResult) msg.obj;
                        T3ReworkReasonDialog inReworkReason = new T3ReworkReasonDialog(fragment.getHoldingActivity(), inReworkItem.getInWorkReason(), inReworkItem.getInReworkPics());
                        inReworkReason.show();
                        break;
                    case R.id.outRework:
                        RepairItemResult outReworkItem = (RepairItemResult) msg.obj;
                        T3ReworkReasonDialog outReworkReason = new T3ReworkReasonDialog(fragment.getHoldingActivity(), outReworkItem.getOutWorkReason(), outReworkItem.getOutReworkPics());
                        outReworkReason.show();
                        break;
                    // Video IDs are built from the item id, and the two cases differ only in the
                    // before or after key.
                    case R.id.lyt_VideoBefore:
                        fragment.rightIn(VideoPalyerFragment.newInstance("order_item_video_before", ((RepairItemResult) msg.obj).getId().toString(), "video"), 1);
                        break;
                    case R.id.lyt_VideoAfter:
                        fragment.rightIn(VideoPalyerFragment.newInstance("order_item_video_after", ((RepairItemResult) msg.obj).getId().toString(), "video"), 1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //是否已提交质检
    private boolean isTaste = false;

    /**
     * Use this form when trouble voices must play. Voice taps are forwarded to this handler.
     */
    @SuppressLint("ValidFragment")
    public T3CarCheckMainFragment(Handler handlerVoice) {
        this.mHandlerVoice = handlerVoice;
    }

    public T3CarCheckMainFragment() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_workshop_check_repair;
    }

    /**
     * The header must be inflated and its views found before initView, because initView may call
     * initText at once, and initText writes into those header views.
     */
    @Override
    public void init() {
        // Inflated without a parent because the adapter attaches it as a list header.
        View headView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.t3_common_trouble, null);
        initHeadView(headView);
        initView(headView);
        showGuideView();
    }


    private GuideShopCheckDialog mGuideShopCheckDialog;

    /**
     * Waits 500 ms before showing the guides, so tv_checkPass is laid out before the popup is
     * anchored to it.
     */
    private void showGuideView() {
        //延迟展示引导图
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {

                //引导页是否展示
                if (GuidePreference.isShowGuideDialog()) {
                    //车间质检界面开始
                    //是否展示车间质检提示界面
                    if (!GuidePreference.getAppFlag("isShowShopCheckTips")) {
                        String dialogBody = "维修项目完工后，需要车间质检员进行检测如检测不通过，点击返修，对维修项目进行二次维修\n" +
                                "返修是车间绩效考核的重要指标，请严谨认真的对待";
                        GuideShopTipsDialog dlg = new GuideShopTipsDialog(getHoldingActivity(), dialogBody);
                        dlg.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object object) {
                                return null;
                            }
                        });
                        dlg.show();
                        // The flag is set straight after showing, so this tip appears only once
                        // per install.
                        GuidePreference.setAppFlag("isShowShopCheckTips", true);
                    }

                    // The pass-button popup is kept in a field so that the pass click, becoming
                    // invisible or onDestroy can dismiss it. Its flag is not set here, so it
                    // reappears until other code sets it.
                    if (!GuidePreference.getAppFlag("isShowShopCheck")) {
                        mGuideShopCheckDialog = new GuideShopCheckDialog();
                        mGuideShopCheckDialog.showPopupWindow(tv_checkPass);
                    }
                    //车间质检界面结束
                }
            }
        }, 500);
    }


    /**
     * Wires the select-all box before the adapter so that selection changes always have a
     * listener.
     */
    private void initView(View headView) {
        initCheckBox();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3CarCheckMainAdapter(mData, selectItems);
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
        mAdapter.openLoadAnimation(2);
        initLisviewListener();

        // Hides the bottom layout with the select-all box and pass button unless this page lists
        // status-5 items.
        if (5 != showStatus) {
            layout.setVisibility(View.GONE);
        }

        // A preset repairResult is rendered directly. Otherwise the order is fetched, and
        // onReqSuccess calls initText.
        if (repairResult == null) {
            getCarItemsDetail();
        } else {
            initText();
        }
    }


    /**
     * The voice and show-all views live in the header, so they use the shared clickListener rather
     * than ButterKnife bindings.
     */
    private void initHeadView(View view) {
        tv_wordDescribe = (TextView) view.findViewById(R.id.tv_wordDescribe);
        txt_km = (TextView) view.findViewById(R.id.txt_km);
        tv_showAll = (TextView) view.findViewById(R.id.tv_showAll);
        troubleVoices = (ImageView) view.findViewById(R.id.troubleVioces);
        troubleVoices.setOnClickListener(clickListener);
        tv_showAll.setOnClickListener(clickListener);
    }


    /**
     * Row taps toggle selection. Only status-5 items can be added, while any selected item can be
     * removed.
     */
    private void initLisviewListener() {

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against positions outside mData.
                if (position < mData.size() && position >= 0) {
                    RepairItemResult item = mData.get(position);
                    if (selectItems.contains(item)) {
                        selectItems.remove(item);
                    } else {
                        if (item.getStatus() != 5) {
                            ToastUtil.showShort("该项目未完工");
                        } else {
                            selectItems.add(item);
                        }

                    }
                    mAdapter.notifyDataSetChanged();
                    // Set before setChecked so that the select-all listener keeps the partial
                    // selection. Example: with 3 items selected, tapping one leaves 2 of 3,
                    // setChecked(false) fires, and the listener sees isClearAll false, so it does
                    // not clear the other two.
                    isClearAll = false;
                    // Compares against the adapter's list. If all are selected, setChecked(true)
                    // makes the listener rebuild the selection from every status-5 item.
                    if (selectItems.size() == mAdapter.getData().size()) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
        });

        // The spinner stops straight away instead of when the reload returns. The reload runs
        // without the loading indicator.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCarItemsDetailNoLoading();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Checking selects every status-5 item. Unchecking clears the selection only when the user did
     * it, that is when isClearAll is true.
     */
    private void initCheckBox() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // An empty list only shows a toast, and isClearAll is not reset.
                if (mData != null && mData.size() > 0) {
                    if (isChecked) {
                        selectItems.clear();
                        for (RepairItemResult item : mData) {
                            if (item.getStatus() == 5) {
                                selectItems.add(item);
                            }
                        }
                    } else {
                        if (isClearAll) {
                            selectItems.clear();
                        }
                    }
                    // Restored to true after each change, so the next user uncheck clears
                    // everything again.
                    isClearAll = true;
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort("没有可选的项目");
                }

            }
        });
    }

    /**
     * Turns the item's stored picture strings into image URLs and shows the set chosen by tag (1
     * before, 2 after). Any other tag shows nothing.
     */
    private void showImg(RepairItemResult item, int tag) {
        String beforePics = item.getBeforePics();
        String afterPics = item.getAfterPics();

        FileServerPathService service = new FileServerPathService();
        List<String> beforeUrls = service.getUrl(HttpServerConfig.load_img, beforePics);
        List<String> afterUrls = service.getUrl(HttpServerConfig.load_img, afterPics);

        ImageSliderDialog dlg = null;

        // A null URL list shows a toast instead of a dialog.
        if (tag == 1) {
            if (beforeUrls != null) {
                dlg = new ImageSliderDialog(getHoldingActivity(), beforeUrls, false);
            } else {
                ToastUtil.showShort("没有可查看的照片");
            }
        } else if (tag == 2) {
            if (afterUrls != null) {
                dlg = new ImageSliderDialog(getHoldingActivity(), afterUrls, false);
            } else {
                ToastUtil.showShort("没有可查看的照片");
            }
        }

        if (dlg != null && !dlg.isShowing()) {
            dlg.show();
        }
    }


    // 选择返修类型
    private void showBackRepairType(final List<RepairItemResult> backItems) {
        // The list position picked from backRepairArray becomes backRepairType.
        String[] title = ResourceUtils.getArray(R.array.backRepairArray);


        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择返修类型", Arrays.asList(title), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Position -1 means no row was picked, so nothing happens.
                if (position != -1) {
                    // The parameter is stored in ErpMap under a shared key, because the rework
                    // dialog's constructor receives only the type index and the handler.
                    SpOrderItemOperateParam param = workshopRepairService.preReWorkItemParam(backItems, repairResult.getOrder().getOrderUuid());
                    ErpMap.putValue("spOrderItemOperateParam", param);

                    // 清空掉图片集合和文字描述
                    ErpMap.removeValue("imgList");
                    // Clears the pictures and text of any previous rework, so they do not carry
                    // into this one.
                    ErpMap.removeValue("addDisText");

                    backRepairType = position;
                    reworkdialog = new ReWorkReasonDialog(getHoldingActivity(), backRepairType, mHandler);
                    reworkdialog.show();
                }
            }
        });
    }


    /**
     * The guide popup is dismissed first, but only while the activity is alive.
     */
    @OnClick(R.id.tv_checkPass)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_checkPass:
                if (getHoldingActivity() != null && !getHoldingActivity().isFinishing()) {
                    if (null != mGuideShopCheckDialog) {
                        mGuideShopCheckDialog.getCustomPopupWindow().dismiss();
                    }
                }

                // A missing order and a missing permission give the same toast, and in both cases
                // no request is made.
                if (repairResult != null && repairResult.getOrder() != null) {
                    // 判断是否有质检的权限
                    if (!UserSingle.getInstance().detectItemAble(repairResult.getOrder().getIsRescue(), repairResult.getOrder().getReceiveId())) {
                        ToastUtil.showShort("您没有质检的权限");
                        return;
                    } else {
                        checkOK();
                    }
                } else {
                    ToastUtil.showShort("您没有质检的权限");
                    return;
                }

                break;

            default:
                break;
        }

    }


    /**
     * Requires at least one selected item. The analytics event is recorded before the pass request
     * is built from selectItems and the order UUID.
     */
    private void checkOK() {
        if (selectItems.size() > 0) {
            MobclickAgent.onEvent(getActivity(), "check_pass");
            SpOrderItemOperateParam itemOperateParam = workshopRepairService.preStartItemParam(selectItems, repairResult.getOrder().getOrderUuid());
            // 完工接口
            checkRepairItem(itemOperateParam, HttpServerConfig.workShop_quality_test);
        } else {
            showRemaindDialog(-1, "请选择项目");
        }
    }


    /**
     * Saving operateParam here lets handleCheck reach the rework pictures once the POST succeeds.
     * The URL is later matched in onReqSuccess to choose the follow-up.
     */
    private void checkRepairItem(SpOrderItemOperateParam param, String url) {
        operateParam = param;
        Log.d("zzz1", url + "  ss" + param.toString());
        addHttpReqLoad(AppHttpMethod.POST, url, param, new HashMap());
    }


    /**
     * Loads the order and its items with the loading indicator. The result arrives in
     * onReqSuccess, which matches it by its URL prefix.
     */
    private void getCarItemsDetail() {
        String url = HttpServerConfig.workShop_car_repaired_item + "uuid=" + SPUtil.readSP("ORDER_UUID") + "&flagVer=1";
        addHttpReqLoad(AppHttpMethod.GET, url, new RepairResult());
    }

    /**
     * Same request without the loading indicator, for pull-to-refresh.
     */
    private void getCarItemsDetailNoLoading() {
        String url = HttpServerConfig.workShop_car_repaired_item + "uuid=" + SPUtil.readSP("ORDER_UUID") + "&flagVer=1";
        addHttpReqNoLoad(AppHttpMethod.GET, url, new RepairResult());
    }


    /**
     * Routes responses by URL. The item query, the quality test and any other POST, such as
     * rework, each get their own path.
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        Log.d("zzz2", response.toString());
        // startsWith is used because the GET URL has the order UUID and flagVer appended to the
        // base path.
        if (whatUrl.startsWith(HttpServerConfig.workShop_car_repaired_item)) {
            // 查询数据成功
            repairResult = (RepairResult) response;
            initText();
        } else if (whatUrl.startsWith(HttpServerConfig.workShop_quality_test)) { //车间质检完工
            // Marks that a pass was submitted, so the reload that handleCheck triggers runs the
            // guide checks in initText.
            isTaste = true;

            // For this request the response is a map, and its "status" entry is the resulting
            // order status.
            orderStatus = (Integer) ((HashMap) response).get("status");
            handleCheck(whatUrl);
        } else {
            handleCheck(whatUrl);
        }

        return super.onReqSuccess(httpMethod, whatUrl, response);
    }


    /**
     * Runs once all items are inspected. If the order status is 6, it offers a shortcut to the
     * work order summary.
     */
    private void showGuideViewCheckFinish() {
        //引导页是否展示
        if (GuidePreference.isShowGuideDialog()) {
            //车间质检结束页是否展示
            if (!GuidePreference.getAppFlag("isShowShopCheckFinish")) {
                // Set before the status check, so this guide is tried only once even when the
                // status is not 6.
                GuidePreference.setAppFlag("isShowShopCheckFinish", true);
                //工单状态为6时提示去结算
                if (null != orderStatus) {
                    if (6 == orderStatus.intValue()) {
                        String dialogBody = null;
                        dialogBody = "车间维修任务已经完成，这时需要将工单流转到结算收银的操作，便于完成维修车辆流程";
                        GuideTipsDialog dialog = new GuideTipsDialog(getHoldingActivity(), dialogBody, "去结算");

                        dialog.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object object) {
                                rightIn(new WorkOrderSummaryFragment(), 1);
                                return null;
                            }
                        });
                        dialog.show();
                    }
                }
            }
        }
    }


    /**
     * Runs after a successful pass or rework. It uploads any rework photos, notifies people, then
     * reloads. sendMsg runs before the reload, so it still sees the selection that was passed,
     * because initText clears selectItems only when the reload returns.
     */
    private void handleCheck(String whatUrl) {

        ToastUtil.showShort("处理成功");

        // 如果是返修，在返回成功后，再提交附件信息
        if (HttpServerConfig.workShop_rework.equals(whatUrl)) {

            // The upload runs only when the rework had pictures and an item was recorded.
            if (operateParam.getBackRepairimgs() != null && operateParam.getBackRepairimgs().size() > 0 && backitem != null) {
                FileServerPathService service = new FileServerPathService();
                // 返修 order_item_inrework
                List<FileUploadParam> param = service.getFileParam("order_item_inrework", "pic", backitem.getId().toString(), operateParam.getBackRepairimgs());
                // The upload result only shows a toast and does not change the list.
                AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, param, new HttpRequestInterface() {

                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showShort("图片上传成功");
                    }

                    @Override
                    public boolean onFile(int errCode, String errMsg, String response) {

                        ToastUtil.showShort("图片上传失败");

                        return false;
                    }
                });
            }
        }


        //返修发送信息
        if (HttpServerConfig.workShop_rework.equals(whatUrl)) {
            // 0 selects the rework notice for backitem. Any other value sends the pass notices for
            // selectItems.
            sendMsg(0);
        } else {
            sendMsg(1);
        }
        // Reloads with the loading indicator, so the list drops items whose status changed.
        getCarItemsDetail();
    }

    /**
     * Each message starts with the plate number saved under "PLATE_NO".
     */
    private void sendMsg(int status) {
        WorkshopRepairService workshopRepairService = new WorkshopRepairService();

        //返修，发送消息
        if (status == 0) {
            // A set, so each principal gets one message even when they own several items. The
            // count in the text is the number of reworked items.
            List<RepairItemResult> reworkItems = Arrays.asList(backitem);
            Set<Integer> principalIds = workshopRepairService.getRepairPrincipalId(reworkItems);
            if (principalIds != null) {
                for (Iterator iterator = principalIds.iterator(); iterator.hasNext(); ) {
                    Integer principalId = (Integer) iterator.next();
                    SendMsgService sendmsg = new SendMsgService();
                    sendmsg.sendMsg(principalId, SPUtil.readSP("PLATE_NO") + "的" + reworkItems.size() + "个维修项目返修了");
                }
            }
        } else {
            //给每个维修项目的负责人发送信息,检验通过
            Set<Integer> principalIds = workshopRepairService.getRepairPrincipalId(selectItems);
            // A null set of IDs skips the personal messages. The department message below is still
            // sent.
            if (principalIds != null) {
                for (Iterator iterator = principalIds.iterator(); iterator.hasNext(); ) {
                    Integer principalId = (Integer) iterator.next();
                    SendMsgService sendmsg = new SendMsgService();
                    sendmsg.sendMsg(principalId, SPUtil.readSP("PLATE_NO") + "的" + selectItems.size() + "个维修检验通过了");
                }
            }

            //按部门类型发送消息
            SendMsgService sendmsgForOrder = new SendMsgService();
            // Department type 1 also receives a pass summary with the number of selected items.
            sendmsgForOrder.sendMsgByDeptType(1, SPUtil.readSP("PLATE_NO") + "的" + selectItems.size() + "个维修项目检验通过");
        }
    }


    /**
     * Rebuilds the list from repairResult. Selection is cleared every time, because the item
     * objects may be replaced.
     */
    private void initText() {
        selectItems.clear();
        mData.clear();

        // If there is no order or no items, mData ends up empty and the adapter shows nothing.
        if (repairResult != null && repairResult.getOrderItems() != null && repairResult.getOrderItems().size() > 0) {
            for (RepairItemResult item : repairResult.getOrderItems()) {
                // Only showStatus 5 or 6 adds items. Any other value leaves the list empty.
                if (showStatus == 5) {
                    // 已完工的项目
                    if (item.getStatus() == 5) {
                        mData.add(item);
                    }
                } else if (showStatus == 6) {
                    if (item.getStatus() == 6) {
                        mData.add(item);
                    }
                }
            }
        }

        // Passes mData itself, so later changes to mData reach the adapter through
        // notifyDataSetChanged.
        mAdapter.setNewData(mData);


        if (repairResult != null && repairResult.getOrder() != null) {
            if (!TextUtils.isEmpty(repairResult.getOrder().getTroubleVoice())) {
                troubleVoices.setVisibility(View.VISIBLE);
                // The downloaded voice list is kept for the voice icon's click handler.
                mVoiceList = VoicePlayingManager.getInstance().downVoice(repairResult.getOrder().getTroubleVoice());
            } else {
                if (null != troubleVoices) {
                    troubleVoices.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(repairResult.getOrder().getTrouble())) {
                tv_wordDescribe.setText("无");
                tv_showAll.setVisibility(View.GONE);
            } else {
                tv_wordDescribe.setText(repairResult.getOrder().getTrouble());
                tv_showAll.setVisibility(View.VISIBLE);
            }

            // Tells the parent tab to update its middle text when the order is marked with
            // increase flag 1.
            if (tabFragment != null && repairResult.getOrder().getHasIncrease() != null &&
                    repairResult.getOrder().getHasIncrease() == 1) {
                tabFragment.updateInCreaseMiddleText();
            }
        }
        mAdapter.notifyDataSetChanged();

        // After a pass, items still listed mean some remain uninspected, so a one-time tip is
        // shown. An empty list leads to the finish guide instead.
        if (isTaste) { //车间质检提交完成后提示
            if (null != mAdapter.getData() && mAdapter.getData().size() > 0) {//当集合的长度大于0
                //引导页是否展示
                if (GuidePreference.isShowGuideDialog()) {
                    //车间质检提示未全部质检车间质检结束页是否展示
                    if (!GuidePreference.getAppFlag("isShowShopCheckNoFinish")) {
                        GuidePreference.setAppFlag("isShowShopCheckNoFinish", true);
                        String dialogBody = "为了您的流畅体验，请您将所有的维修项目全部质检，以便于您接下来的顺畅操作";
                        GuideTipsDialog dialog = new GuideTipsDialog(getHoldingActivity(), dialogBody, "我知道了");
                        dialog.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object object) {
                                return null;
                            }
                        });
                        dialog.show();
                    }
                }
            } else {//全部维修项目质检完成
                showGuideViewCheckFinish();
            }
        }
    }


    /**
     * Only the first captured image is used. It is passed to reworkdialog, so the rework dialog
     * must exist when a capture returns.
     */
    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        super.doTakePhoto(images);
        if (images != null && images.size() > 0) {
            String pic = images.get(0).getOriginalPath();
            reworkdialog.updateImg(pic);
        }
    }

    /**
     * Reloads without the loading indicator when the host asks for an update. The URL leaves out
     * the flagVer parameter that the other two loaders add.
     */
    @Override
    public boolean updateFragmentUI(Object obj) {

        String url = HttpServerConfig.workShop_car_repaired_item + "uuid=" + SPUtil.readSP("ORDER_UUID");
        addHttpReqNoLoad(AppHttpMethod.GET, url, new RepairResult());

        return false;
    }

    private T3CarCheckMainAdapter mAdapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The parent tab. initText calls it only when it has been set.
     */
    public T3CarCheckMainTabFragment tabFragment;

    /**
     * Drops pending handler messages so that nothing acts on the fragment after destroy, and
     * dismisses the guide popup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);

        if (null != mGuideShopCheckDialog) {
            mGuideShopCheckDialog.getCustomPopupWindow().dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The popup is not tied to the fragment's view, so it is dismissed whenever this tab stops
     * being visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //弹出去的框，不会随着界面的消失而消失，需要手动添加
        if (!isVisibleToUser && null != mGuideShopCheckDialog) {
            mGuideShopCheckDialog.getCustomPopupWindow().dismiss();
        }
    }

    private ImageView troubleVoices;

    /**
     * Voice clips prepared in initText. An empty or null list makes the voice tap do nothing.
     */
    private List<String> mVoiceList;

    /**
     * 点击监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.troubleVioces:
                    if (null != mVoiceList && mVoiceList.size() > 0) {
                        // what is 0 and obj is the voice list. It is sent only if a voice handler
                        // was supplied.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = mVoiceList;
                        if (mHandlerVoice != null) {
                            mHandlerVoice.sendMessage(msg);
                        }
                    }
                    break;
                case R.id.tv_showAll:
                    // Toggles between two lines with an ellipsis and up to 100 lines with no
                    // ellipsis.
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

}
