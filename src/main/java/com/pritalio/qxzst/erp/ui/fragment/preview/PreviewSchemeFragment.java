/*
 * Shows a pre-check scheme as a scrollable row of tabs, with one child tab fragment for each check
 * category the server returns. init resolves the scheme name from the arguments, caching it for
 * later instances, and reads the scheme id from the cache before it requests the categories.
 * onReqSuccess passes a non-empty list to setViewPager, which builds the pager, restores the last
 * selected tab and may show a first-visit guide. curPos is shared by the tab listener, the guide's
 * dismissal and the no-check button, so all three act on the same child fragment. The right
 * toolbar action opens the test report page.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckClassifyResult;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.guide.preview.GuidePreviewReportDialog;
import com.pritalio.qxzst.erp.ui.guideview.PreviewCheckTabComponent;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 预检方案Fragment
 */
public class PreviewSchemeFragment extends ToolBarFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Stays 0 when no id is cached or the cached string is empty, and that 0 is then sent in the
     * category query.
     */
    private int programId;//方案的id
    /**
     * Index into fragments for the visible tab, written by the tab listener and by the
     * cached-position restore in setViewPager.
     */
    private int curPos = 0;//当前选中的tab的pos

    /**
     * Filled in category order by setViewPager, so entry i is the fragment behind tab i.
     */
    private List<TabLazyFragment> fragments = new ArrayList<>();


    /**
     * 外部跳转进这里的接口
     *
     * @param detectProgramName 方案名称
     * @return
     */
    public static PreviewSchemeFragment newInstance(String detectProgramName) {
        PreviewSchemeFragment fragment = new PreviewSchemeFragment();
        Bundle bundle = new Bundle();
        // init reads this key back and falls back to the cache when no arguments exist.
        bundle.putString("detectProgramName", detectProgramName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_preview_scheme;
    }

    @Override
    public void init() {
        String detectProgramName;
        // Caching the name here lets a later instance created without arguments fall back to the
        // last name shown.
        if (getArguments() != null) {
            detectProgramName = getArguments().getString("detectProgramName");
            ACache.get(getHoldingActivity()).put("detectProgramName", detectProgramName);
        } else {
            detectProgramName = ACache.get(getHoldingActivity()).getAsString("detectProgramName");
        }
        setMiddleTitle(detectProgramName);
        setRightTitle("检测报告");
        // A non-numeric cached value makes Integer.parseInt throw NumberFormatException, and null
        // or empty leaves programId at 0.
        String strP = ACache.get(getHoldingActivity()).getAsString(Constans.DETECT_PROGRAM_ID);
        if (!TextUtils.isEmpty(strP)) {
            programId = Integer.parseInt(strP);
        }
        //可滑动
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        fetchCheckClassify();
    }


    private void fetchCheckClassify() {
        // With programId 12 the request URL is PREVIEW_CHECK_CLASSIFY + "?stage=1&programId=12".
        // onReqSuccess matches the reply by prefix because of this query string.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PREVIEW_CHECK_CLASSIFY + "?stage=1&programId=" + programId, PreviewCheckClassifyResult.class);
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        //进入检测报告
        rightIn(new TestReportFragment(), 1);
    }

    /**
     * 设置viewpager
     *
     * @param list tab集合
     */
    private void setViewPager(List<PreviewCheckClassifyResult> list) {
        List<String> titles = new ArrayList<>();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            PreviewCheckClassifyResult result = list.get(i);
            titles.add(result.getDetectClassifyName());
            // Each child tab is created from its category id, and titles and fragments are
            // appended in step so their indices match.
            fragments.add(PreviewSchemeTabFragment.newInstance(result.getDetectClassifyId()));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The listener is added after setupWithViewPager, and it caches every selection under
        // "curPos" with a lifetime argument of 3600 so that a later visit can reopen the same tab.
        mTabLayout.addOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                curPos = position;

                ACache.get(getHoldingActivity()).put("curPos", String.valueOf(position), 3600);
            }
        });

        String posStr = ACache.get(getHoldingActivity()).getAsString("curPos");
        if (!TextUtils.isEmpty(posStr)) {
            // The cached index is clamped to the last tab. For example, a cached 5 with 3
            // categories gives min(5, 2) = 2. len is at least 1 because onReqSuccess only calls
            // this method for a non-empty list.
            curPos = Math.min(Integer.parseInt(posStr), len - 1);
        } else {
            curPos = 0;
        }
        mViewPager.setCurrentItem(curPos);
        //检查之前有没有显示过首次进入可能显示的弹窗
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowPreviewCheckScheme")) {
            showGuideView();
        }
    }

    private void showGuideView() {
        // The guide is posted with a delay of 500 instead of shown at once, so the tab layout can
        // be laid out before it is used as the target view.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the guide is built, so the guide is not offered again
                // even if showing it fails.
                GuidePreference.setAppFlag("isShowPreviewCheckScheme", true);
                //第一次预检方案页面进入弹窗
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mTabLayout).setAlpha(200).setHighTargetCorner(4).setOverlayTarget(false).setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    // Dismissing the guide sends "guide" to the tab fragment selected at that
                    // moment.
                    @Override
                    public void onDismiss() {
                        //一开始什么都不干 点击没有问题按钮执行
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

    //提示在检测报告页面可以看到检测户主
    public void showGuideViewReport() {
        GuidePreviewReportDialog mGuidePreviewReportDialog = new GuidePreviewReportDialog();
        mGuidePreviewReportDialog.showPopupWindow(getRightView());
    }

    //点击无检测项目
    @OnClick(R.id.btn_fullCheck)
    public void onViewClicked() {
        // Before the categories load, fragments is empty, so a click is ignored instead of
        // indexing an empty list.
        if (curPos < fragments.size()) {
            fragments.get(curPos).updateFragmentUI("nocheck");
        }

    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because the request URL carries the stage and programId query.
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_CLASSIFY)) {//检查分类返回来了
            List<PreviewCheckClassifyResult> list = (List<PreviewCheckClassifyResult>) response;
            if (list != null && list.size() > 0) {
                //定制检查方案
                setViewPager(list);
            }
        }
        // Delegates to the base class whatever the URL or response was.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
