/*
 * Hosts a vehicle quality-check screen as two tabs, each a T3CarCheckMainFragment, with showStatus
 * 5 and 6 under the pending and passed titles. The toolbar title is the plate number read from
 * shared preferences. The right button opens the add-project screen, and tapping the title opens
 * the work order summary with a flag saying whether an added item exists. Both tabs share a
 * handler through which message 0 delivers voice file paths to showVoiceDialog. Only the first tab
 * gets a reference back to this fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.AddProjectHomeActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆质检主页（待质检、已通过）
 */
public class T3CarCheckMainTabFragment extends ToolBarFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Shared by both tab fragments; it holds this fragment only weakly.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * False until updateInCreaseMiddleText runs. It is read when the title is tapped and stored in
     * ErpMap under "isAddBill" before the summary opens.
     */
    private boolean hasIncrease;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        setMiddleTitle(SPUtil.readSP("PLATE_NO"));
        setRightTitle("增项");
        initPage();
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        //友盟
        MobclickAgent.onEvent(getActivity(), "increase_progect2");

        AddProjectHomeActivity.open(getHoldingActivity(), 0);
    }

    @Override
    public void onClickMiddle() {
        super.onClickMiddle();
        ErpMap.putValue("isAddBill", hasIncrease);
        rightIn(new WorkOrderSummaryFragment());
    }

    private void initPage() {
        final List<TabFragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        titles.add("待质检");
        titles.add("已通过");

        T3CarCheckMainFragment checkMainFragment = new T3CarCheckMainFragment(mHandler);
        checkMainFragment.showStatus = 5;
        // Only the pending tab gets tabFragment set; the passed tab has no link back here.
        checkMainFragment.tabFragment = this;
        T3CarCheckMainFragment checkOverFragment = new T3CarCheckMainFragment(mHandler);
        checkOverFragment.showStatus = 6;
        fragments.add(checkMainFragment);
        fragments.add(checkOverFragment);

        T3FragmentAdapter pagerAdapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // On each tab change, the chosen page's updateFragmentUI is called with null.
                fragments.get(tab.getPosition()).updateFragmentUI(null);
            }
        });
    }

    /**
     * Static with a weak reference, so queued messages do not keep the fragment alive. Once the
     * fragment is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3CarCheckMainTabFragment> mWeakReference;

        public MyHandler(T3CarCheckMainTabFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            T3CarCheckMainTabFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // obj is cast before the switch, so every message is expected to carry a
                // List<String> or null.
                List<String> voicePathList = (List<String>) msg.obj;
                switch (msg.what) {
                    case 0: //语音
                        fragment.showVoiceDialog(voicePathList);
                        break;

                }
            }
        }
    }


    public void updateInCreaseMiddleText() {
        // Records that an added item exists, so a later title tap passes true to the summary.
        hasIncrease = true;
        String plateNo = SPUtil.readSP("PLATE_NO") + "(有增项)";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(plateNo);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.t3_yellow_orange));
        // The span covers the last five characters, exactly the appended "(有增项)" suffix, so only
        // the suffix is coloured and the plate number keeps the default colour.
        stringBuilder.setSpan(yellowSpan, plateNo.length() - 5, plateNo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getMiddleView().setText(stringBuilder);

        getMiddleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDemiens(R.dimen.textSize_16));
    }


}
