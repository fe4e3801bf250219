/*
 * Shows a vehicle's file as five scrollable tabs: base info, insurance, tyres, driving licence and
 * photos. The title is a plate number taken from the fragment arguments, or from the stored
 * "PLATE_NO" preference when there are none. The base-info page gets a Handler, and a message with
 * what == 0 re-reads "PLATE_NO" from storage and resets the title, so that page can change the
 * plate number shown here. Pending messages are dropped in onDestroy.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆档案汇总
 */
public class VehicleFilesSummaryFragment extends ToolBarFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String plateNo;
    /**
     * Made static and holding the fragment only through a weak reference, so queued messages do
     * not keep a destroyed fragment in memory.
     */
    private MyHandler mHandler = new MyHandler(this);


    public VehicleFilesSummaryFragment() {
        // Required empty public constructor
    }

    public static VehicleFilesSummaryFragment newInstance(String plateNo) {
        VehicleFilesSummaryFragment fragment = new VehicleFilesSummaryFragment();
        Bundle args = new Bundle();
        args.putString("plateNo", plateNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            plateNo = getArguments().getString("plateNo");
        } else {
            plateNo = SPUtil.readSP("PLATE_NO");
        }

        setTitle(plateNo);
        initPage();
    }

    private void setTitle(String plateNo) {
        setMiddleTitle(plateNo);
    }

    private void initPage() {
        // Scrollable mode keeps all five titles readable instead of squeezing them into the tab
        // bar width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        final List<TabLazyFragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        titles.add("基本信息");
        titles.add("保险");
        titles.add("轮胎");
        titles.add("行驶证");
        titles.add("车辆照片");
        // Only the base-info page gets the handler, so only it can trigger the title refresh.
        fragments.add(new CarBaseInfoFragment(mHandler));
        fragments.add(new CarSecureInfoFragment());
        fragments.add(new CarBaseTyreInfoFragment());
        fragments.add(new CarDriveInfoFragment());
        fragments.add(new CarImgInfoFragment());
        // The titles and fragments lists are kept in the same order and length, so a tab position
        // indexes both.
        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                fragments.get(pos).updateFragmentUI(null);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so no title update runs after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private static class MyHandler extends Handler {
        private WeakReference<VehicleFilesSummaryFragment> mWeakReference;

        public MyHandler(VehicleFilesSummaryFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Becomes null once the fragment has been collected, in which case the message is
            // ignored.
            VehicleFilesSummaryFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 0:
                        // Reads the plate number from storage rather than from the arguments, so
                        // the value saved by the sender is the one shown.
                        fragment.setTitle(SPUtil.readSP("PLATE_NO"));
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
