/*
 * Shows the home screen of a vehicle pre-check for one order. On init it reads the order UUID from
 * ACache and requests the check scheme. The first result fills mileage, trouble text,
 * trouble-voice count, remark and remind count, and its detect programs go into a three-column
 * grid. Tapping a program caches its id and opens the ring-check or scheme screen according to the
 * program's stage. The remark dialog reports back through MyHanlder, which posts a save request.
 * When the save succeeds, flag 2 opens the test report and any other flag re-fetches the scheme;
 * detectReportId and detectRemarkUploadFlag carry state between the handler and the response code.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineResult;
import com.pritalio.qxzst.erp.model.preview.PreviewHomeResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.adapter.preview.PreviewHomeAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.CustomNoToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.preview.PerviewCheckRemarkDialog;
import com.pritalio.qxzst.erp.ui.dialog.remind.RemindDialog;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CheckHistoryFragment;
import com.pritalio.qxzst.erp.ui.guideview.PreviewHomeComponent;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.VoicePlayingManager;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 车预检检测首页
 */

public class PreviewHomeFragment extends CustomNoToolBarFragment {
    /**
     * Key under which ACache holds the order UUID that init appends to the scheme URL.
     */
    public final static String ORDER_UUID = "order_Uuid";
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.txt_km)
    TextView mTxtKm;
    @BindView(R.id.txt_remark)
    TextView mTxtRemark;
    @BindView(R.id.txt_voice)
    TextView mTxtVoice;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_remind_count)
    TextView mTxtRemindCount;
    @BindView(R.id.txt_breakdown)
    TextView mTxtBreakdown;
    private PreviewHomeAdapter mAdapter;
    private List<String> mVoiceList;
    private String orderUuid;
    /**
     * Count shown in the remind badge. It is loaded from SPUtil in setViewData and lowered by the
     * remind dialog callback; zero or less keeps the dialog from opening.
     */
    private int remindAmount;
    /**
     * Stays 0 until the first scheme response sets it, and is sent with every remark save.
     */
    private int detectReportId = 0;
    /**
     * Holds the msg.what of the last remark message, so the save response can choose between
     * opening the report (2) and refreshing.
     */
    private int detectRemarkUploadFlag = 0;

    /**
     * Created with the fragment so any remark dialog opened after init can be handed it.
     */
    private MyHanlder mHandler = new MyHanlder(this);

    @Override
    public int setLayoutId() {
        return R.layout.fragment_preview_home;
    }

    @Override
    public void init() {
        // The toolbar and adapter are set up before the fetch because the response handler writes
        // to the bound views and to mAdapter. orderUuid is read before fetchCheckScheme because
        // that method appends it to the URL.
        setToolBar();
        setRecyclerView();
        orderUuid = ACache.get(getHoldingActivity()).getAsString(ORDER_UUID);
        fetchCheckScheme();
    }


    private void setToolBar() {
        getHoldingActivity().setSupportActionBar(mToolBar);
        // Clears the toolbar's start and end content insets so the custom layout can use its full
        // width.
        mToolBar.setContentInsetsRelative(0, 0);
        getHoldingActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The save response is told apart from the scheme response in onReqSuccess by URL prefix.
     */
    private void fetchPreviewCheckSaveOrUpdate(WeakHashMap<Object, Object> map) {
        String url = HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE;
        addHttpReqLoad(AppHttpMethod.POST, url, map, PreviewDefineResult.class);
    }

    private void fetchCheckScheme() {
        String url = HttpServerConfig.PREVIEW_CHECK_HOME + orderUuid;
        addHttpReqLoad(AppHttpMethod.GET, url, PreviewHomeResult.class);
    }

    private void setRecyclerView() {
        mAdapter = new PreviewHomeAdapter();
        // Three columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 3, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                PreviewHomeResult.DetectPrograms item = mAdapter.getData().get(i);
                int programId = item.getDetectProgramId();
                // The program id is cached before the stage check, so it is stored even when no
                // screen opens.
                ACache.get(getHoldingActivity()).put(Constans.DETECT_PROGRAM_ID, String.valueOf(programId));
                String detectProgramName = item.getDetectProgramName();
                // A missing stage is ignored. Any stage other than 0 or 1
                // opens nothing.
                if(item.getStage() == null){
                    return;
                }
                // Stage 0 opens the ring check and stage 1 opens the scheme check; both receive
                // the program name as an argument.
                if (item.getStage() == 0) {
                    rightIn(PreviewRingCheckFragment.newInstance(detectProgramName), 1);
                } else if (item.getStage() == 1) {
                    rightIn(PreviewSchemeFragment.newInstance(detectProgramName), 1);
                }
            }
        });
    }

    @OnClick({R.id.lyt_remind, R.id.txt_remark, R.id.txt_voice, R.id.txt_check_history, R.id.txt_check_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_remind:
                // With no reminds, a toast replaces the dialog.
                if (remindAmount <= 0) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.remindMsg));
                    return;
                }
                RemindDialog dlg = new RemindDialog(getHoldingActivity());
                dlg.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // The dialog passes a Boolean. True means all reminds were deleted, so the
                        // count resets to 0. False means one was deleted, so the count drops by
                        // one, for example 3 to 2. The badge text never shows a value below 0.
                        if (obj != null) {
                            boolean hasDeleteAll = (Boolean) obj;
                            if (hasDeleteAll) {
                                remindAmount = 0;
                                mTxtRemindCount.setText("0");
                            } else {
                                remindAmount = remindAmount - 1;
                                if (remindAmount >= 0)
                                    mTxtRemindCount.setText(String.valueOf(remindAmount));
                                else
                                    mTxtRemindCount.setText("0");
                            }
                        }
                        return null;
                    }
                });
                dlg.show();
                break;
            case R.id.txt_remark:
                // The dialog is seeded with the remark currently on screen, and its result
                // messages arrive in MyHanlder.dispatchMessage.
                PerviewCheckRemarkDialog dialog = new PerviewCheckRemarkDialog(getHoldingActivity(), mTxtRemark.getText().toString());
                dialog.setHandler(mHandler);
                dialog.show();
                break;
            case R.id.txt_voice:
                // mVoiceList is set only in setViewData, when the result carries trouble voice.
                showVoiceDialog(mVoiceList, mToolBar);
                break;
            case R.id.txt_check_history:
                rightIn(new T3CheckHistoryFragment(), 1);   // 把之前的T3检测历史复用
                break;
            case R.id.txt_check_report:
                rightIn(new TestReportFragment(), 1);
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are routed by URL prefix; the scheme URL ends with the order UUID, so
        // startsWith is used instead of equality.
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_HOME)) {
            List<PreviewHomeResult> list = (List<PreviewHomeResult>) response;
            if (null != list && list.size() > 0) {
                // Only the first result is used.
                PreviewHomeResult item = list.get(0);
                detectReportId = item.getDetectReportId();
                // The report id is also cached under Constans.DETECT_REPORT_ID for the screens
                // opened from here.
                ACache.get(getHoldingActivity()).put(Constans.DETECT_REPORT_ID, String.valueOf(detectReportId));
                setViewData(item);
                // An empty or missing program list leaves the grid's previous data in place.
                if (item.getDetectPrograms() != null && item.getDetectPrograms().size() > 0) {
                    mAdapter.setNewData(list.get(0).getDetectPrograms()); // 检测方案 值传第一个
                }
                // The guide shows only when guides are enabled and the isShowPreviewHome flag is
                // unset. showGuideView sets that flag, so the refetch after a save does not show
                // the guide again.
                if (GuidePreference.isShowGuideDialog()) {
                    //如果引导图表示为false，则弹出GuideView
                    boolean isShow = GuidePreference.getAppFlag("isShowPreviewHome");
                    if (!isShow){
                        showGuideView();
                    }
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE)) {
            List<PreviewDefineResult> list = (List<PreviewDefineResult>) response;
            if (null != list && list.size() > 0) {
                PreviewDefineResult result = list.get(0);
                // Flag 2 opens the report; any other flag refetches the scheme so the screen
                // reflects the saved remark.
                if (detectRemarkUploadFlag == 2) {
                    rightIn(new TestReportFragment(), 1);
                } else {    // 暂存时刷新数据
                    fetchCheckScheme();
                }
            }
        }
        // The base class always gets the response, whichever branch ran.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }


    private void showGuideView() {
        // The flag is set before the delayed post, so a second scheme response inside the 500 ms
        // delay cannot queue another guide.
        GuidePreference.setAppFlag("isShowPreviewHome", true);
        // 等一些ui加载完成后再进行以下的操作
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 引导图内容
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mRecyclerView)
                        .setAlpha(200)
                        .setHighTargetCorner(8)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false);
                builder.addComponent(new PreviewHomeComponent());
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(getHoldingActivity());
            }
        }, 500);
    }


    @SuppressLint("SetTextI18n")
    private void setViewData(PreviewHomeResult item) {
        // 缓存里程
        ACache.get(getHoldingActivity()).put(Constans.CURRENT_MILEAGE, String.valueOf(item.getMileage()));
        mTxtKm.setText(item.getMileage() + "KM");
        if (!TextUtils.isEmpty(item.getTrouble())) {
            mTxtBreakdown.setText(item.getTrouble());
        } else {
            mTxtBreakdown.setText("暂无故障描述");
        }
        if (!TextUtils.isEmpty(item.getTroubleVoice())) {
            mTxtVoice.setVisibility(View.VISIBLE);
            // mVoiceList comes from VoicePlayingManager for playback, while the count in the label
            // comes from the URL list built by FileServerPathService.
            mVoiceList = VoicePlayingManager.getInstance().downVoice(item.getTroubleVoice());
            FileServerPathService pathservice = new FileServerPathService();
            List<String> voiceList = pathservice.getUrl(HttpServerConfig.load_voice, item.getTroubleVoice());
            mTxtVoice.setText("故障语音" + voiceList.size() + "条");
        } else {
            mTxtVoice.setVisibility(View.GONE);
        }
        // The trouble text is hidden only when there is voice but no text; otherwise it shows the
        // text or the fallback set above.
        if (!TextUtils.isEmpty(item.getTroubleVoice()) && TextUtils.isEmpty(item.getTrouble())) {
            mTxtBreakdown.setVisibility(View.GONE);
        } else {
            mTxtBreakdown.setVisibility(View.VISIBLE);
        }

        // An empty remark keeps the text already in mTxtRemark, so a refresh does not blank it.
        if (!TextUtils.isEmpty(item.getRemark())) {
            mTxtRemark.setText(item.getRemark());
        }
        // The count is re-read from SPUtil on every data load, replacing any local decrements from
        // the remind dialog.
        remindAmount = SPUtil.readSPInt("remindAmount", 0);
        mTxtRemindCount.setText(String.valueOf(remindAmount));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private class MyHanlder extends Handler {
        /**
         * 使用弱引用解决Handler内存泄露
         */
        private WeakReference<PreviewHomeFragment> mWeakReference;

        public MyHanlder(PreviewHomeFragment fragment) {
            // Holds the fragment weakly, so a queued message does not keep the fragment alive.
            this.mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The base dispatch runs first; the save request below is then built and sent for
            // every message received.
            super.dispatchMessage(msg);
            PreviewHomeFragment fragment = mWeakReference.get();
            String remark = (String) msg.obj;
            // The flag is stored before the request so the save response handler reads this
            // message's value.
            detectRemarkUploadFlag = msg.what;
            WeakHashMap<Object, Object> map = new WeakHashMap<>();
            map.put("detectReportId", detectReportId);
            // The order UUID is read from SPUtil key "ORDER_UUID", not from the ACache value held
            // in orderUuid.
            map.put("orderUuid", SPUtil.readSP("ORDER_UUID"));
            map.put("remark", remark);
            fetchPreviewCheckSaveOrUpdate(map);
            if (fragment != null) {
                switch (msg.what) {
                    case 1://暂存
                        break;
                    case 2://收车
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
