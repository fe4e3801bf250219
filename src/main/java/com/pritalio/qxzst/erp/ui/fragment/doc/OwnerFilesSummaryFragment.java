/*
 * Shows a driver's file as three tabs (base info, payment info, driving licence) under a toolbar
 * titled with a plate number. The plate number comes from the fragment arguments set by
 * newInstance, or from the stored "PLATE_NO" preference when there are no arguments. The titles
 * and fragments lists are filled in the same order, so a tab position indexes both lists.
 * Selecting a tab moves the pager and asks that page's fragment to refresh its UI.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerFilesSummaryFragment extends ToolBarFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String plateNo;

    /**
     * Android recreates fragments through this no-argument constructor, so arguments must go
     * through newInstance to survive recreation.
     */
    public OwnerFilesSummaryFragment() {
        // Required empty public constructor
    }

    public static OwnerFilesSummaryFragment newInstance(String plateNo) {
        OwnerFilesSummaryFragment fragment = new OwnerFilesSummaryFragment();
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
        // A fragment built with the plain constructor has no arguments, so the last stored plate
        // number is used instead.
        if (getArguments() != null) {
            plateNo = getArguments().getString("plateNo");
        }else{
            plateNo = SPUtil.readSP("PLATE_NO");
        }
        setMiddleTitle(plateNo);
        initPage();
    }

    private void initPage() {
        final List<TabLazyFragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        titles.add("基本信息");
        titles.add("支付信息");
        titles.add("驾驶证");
        fragments.add(new ManBaseInfoFragment());
        fragments.add(new ManPayInfoFragment());
        fragments.add(new ManDriveInfoFragment());
        // The tab count comes from titles, and fragments must have the same length, because
        // fragments.get(pos) below relies on it.
        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Set after setupWithViewPager so that this listener handles tab clicks from then on.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                // A null argument asks the page to refresh with no new data each time its tab is
                // picked.
                fragments.get(pos).updateFragmentUI(null);
            }
        });

    }

}
