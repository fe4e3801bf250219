/*
 * Shows the ring check for one program as one tab per detect classify. Init takes the program name
 * from its arguments, caching it, or falls back to the cached name, then chains two requests. The
 * ring-item request by order UUID yields remark, program id and report id, which are cached and
 * used to request the classifies at stage 0; the classify response builds the ViewPager tabs. The
 * selected tab index lives in curPos and is cached, so a recreated screen can reopen the same tab.
 * Remark dialog messages come through MyHanlder: what 1 passes the remark to the current tab, and
 * what 2 posts a save whose response opens the test report.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckClassifyResult;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineResult;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.preview.PerviewCheckRemarkDialog;
import com.pritalio.qxzst.erp.ui.guideview.PreviewCheckTabComponent;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

// 预检百分百环车检测

public class PreviewRingCheckFragment extends ToolBarFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Filled in setViewPager in classify order; curPos indexes into it.
     */
    private List<TabLazyFragment> fragments = new ArrayList<>();
    /**
     * Index of the selected tab, kept in step with the TabLayout and the "curPosRing" cache entry.
     */
    private int curPos;
    private int detectReportId = 0;
    /**
     * Set from the ring-item response and replaced by each dialog message; it seeds the remark
     * dialog.
     */
    private String remark;
    private int detectRemarkUploadFlag = 0;
    private MyHanlder mHandler = new MyHanlder(this);

    public static PreviewRingCheckFragment newInstance(String detectProgramName) {
        PreviewRingCheckFragment fragment = new PreviewRingCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detectProgramName", detectProgramName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_preview_ring_check;
    }

    @Override
    public void init() {
        String detectProgramName = "";
        // Arguments exist when the screen is created through newInstance; without them the name
        // cached by an earlier run is used.
        if (getArguments() != null) {
            detectProgramName = getArguments().getString("detectProgramName");
            ACache.get(getHoldingActivity()).put("detectProgramName", detectProgramName);
        } else {
            detectProgramName = ACache.get(getHoldingActivity()).getAsString("detectProgramName");
        }
        setMiddleTitle(detectProgramName);
        setRightTitle("检测报告");
        fetchPreviewCheckClassify();
    }

    /**
     * 根据检测项目的id查询对应的检测分类
     *
     * @param programId 检测项目id
     */
    private void fetchCheckClassify(int programId) {
        // Stage is fixed at 0 for the ring check; programId comes from the ring-item response.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PREVIEW_CHECK_CLASSIFY + "?stage=0&programId=" + programId,
                PreviewCheckClassifyResult.class);
    }

    /**
     * 先获取环车检测项目，拿到programId之后再去获取检测分类
     */
    private void fetchPreviewCheckClassify() {
        // The order UUID comes from SPUtil key "ORDER_UUID"; the response is matched by the
        // PREVIEW_CHECK_RING_ITEM prefix.
        String orderUuid = SPUtil.readSP("ORDER_UUID");
        String urlRing = HttpServerConfig.PREVIEW_CHECK_RING_ITEM + orderUuid;
        addHttpReqLoad(AppHttpMethod.GET, urlRing, PreviewCheckDetectItems.class);
    }

    private void fetchPreviewCheckSaveOrUpdate(WeakHashMap<Object, Object> map) {
        String url = HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE;
        addHttpReqLoad(AppHttpMethod.POST, url, map, PreviewDefineResult.class);
    }

    /**
     * Called only with a non-empty list. Each classify becomes one title and one tab in the same
     * position.
     */
    private void setViewPager(List<PreviewCheckClassifyResult> list) {
        // 网路请求数据
        List<String> titles = new ArrayList<>();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            PreviewCheckClassifyResult result = list.get(i);
            titles.add(result.getDetectClassifyName());
            // Tabs are appended to the list, which is not cleared here.
            fragments.add(PreviewRingCheckTabFragment.newInstance(result.getDetectClassifyId()));
        }

        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                curPos = position;
                // The position is cached with a time argument of 3600, so a reopened screen can
                // restore the tab.
                ACache.get(getHoldingActivity()).put("curPosRing", String.valueOf(position), 3600);
            }
        });
        String posStr = ACache.get(getHoldingActivity()).getAsString("curPosRing");
        if (!TextUtils.isEmpty(posStr)) {
            // Restores the cached tab; an index past the end falls back to 0, for example cached 5
            // with 3 tabs gives 0. The cache holds only values written by String.valueOf(int).
            curPos = Integer.parseInt(posStr);
            if (curPos >= fragments.size()) curPos = 0;
        } else {
            curPos = 0;
        }
        mViewPager.setCurrentItem(curPos);   // 当前项
        // Once guides are enabled, the tab guide shows only while the isShowPreviewCheckRing flag
        // is unset.
        if (!GuidePreference.isShowGuideDialog()) return;
        boolean isShow = GuidePreference.getAppFlag("isShowPreviewCheckRing");
        if (!isShow)
            showGuideView();
    }

    private void showGuideView() {
        // 等一些ui加载完成后再进行以下的操作
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuidePreference.setAppFlag("isShowPreviewCheckRing", true);
                // 引导图内容
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mTabLayout)
                        .setAlpha(200)
                        .setHighTargetCorner(4)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // When the guide is dismissed, the current tab is notified with "guide".
                        fragments.get(curPos).updateFragmentUI("guide");
                    }
                });
                builder.addComponent(new PreviewCheckTabComponent());
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(getHoldingActivity());
            }
        }, 500);
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The right title ("检测报告") opens the test report.
        rightIn(new TestReportFragment(), 1);
    }

    @OnClick({R.id.lyt_add_remark, R.id.txt_uncheck_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_add_remark:   // 添加备注
                PerviewCheckRemarkDialog dialog = new PerviewCheckRemarkDialog(getHoldingActivity(), remark);
                dialog.setHandler(mHandler);
                dialog.show();
                break;
            case R.id.txt_uncheck_normal:   // 未检测/正常
                // Tells the current tab "nocheck"; the empty check covers clicks made before the
                // tabs are loaded.
                if (!fragments.isEmpty()) fragments.get(curPos).updateFragmentUI("nocheck");
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Three request types are told apart by URL prefix.
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_CLASSIFY)) {
            List<PreviewCheckClassifyResult> list = (List<PreviewCheckClassifyResult>) response;
            if (null != list && list.size() > 0) {
                setViewPager(list);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE)) {
            List<PreviewDefineResult> list = (List<PreviewDefineResult>) response;
            if (null != list && list.size() > 0) {
                PreviewDefineResult result = list.get(0);
                // Only flag 2 acts here; unlike the home screen, no refetch follows a save.
                if (detectRemarkUploadFlag == 2) {
                    rightIn(new TestReportFragment(), 1);
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_RING_ITEM)) {
            List<PreviewCheckDetectItems> list = (List<PreviewCheckDetectItems>) response;
            if (null != list && list.size() > 0) {
                // Only the first item is used; its program id drives the classify request.
                PreviewCheckDetectItems item = list.get(0);
                remark = item.getRemark();
                int programId = item.getProgramId();
                detectReportId = item.getDetectReportId();
                ACache.get(getHoldingActivity()).put(Constans.DETECT_REPORT_ID, String.valueOf(detectReportId));
                ACache.get(getHoldingActivity()).put(Constans.DETECT_PROGRAM_ID, String.valueOf(programId));
                // Second step of the chain started in fetchPreviewCheckClassify.
                fetchCheckClassify(programId);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private class MyHanlder extends Handler {
        /**
         * 使用弱引用解决Handler内存泄露
         */
        private WeakReference<PreviewRingCheckFragment> mWeakReference;

        public MyHanlder(PreviewRingCheckFragment fragment) {
            this.mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            PreviewRingCheckFragment fragment = mWeakReference.get();
            // The remark and flag are updated before the fragment null check, so they change even
            // when the fragment has been collected.
            remark = (String) msg.obj;
            detectRemarkUploadFlag = msg.what;
            if (fragment != null) {
                switch (msg.what) {
                    case 1://暂存
                        // What 1 forwards the remark text to the current tab through
                        // updateFragmentUI, the same call that carries "guide" and "nocheck".
                        if (!fragments.isEmpty()) fragments.get(curPos).updateFragmentUI(remark);
                        break;
                    case 2://收车
                        // What 2 posts the save with report id, remark and order UUID; on success
                        // the response handler opens the report because the flag is 2.
                        WeakHashMap<Object, Object> map = new WeakHashMap<>();
                        map.put("detectReportId", detectReportId);
                        map.put("remark", remark);
                        map.put("orderUuid", SPUtil.readSP("ORDER_UUID"));
                        fetchPreviewCheckSaveOrUpdate(map);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
