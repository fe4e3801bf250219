/*
 * Builds a screen of two inquiry list tabs, one per status, with a tab strip above a ViewPager.
 * onNewCreateView inflates and injects the views. initTabs then creates both child list fragments
 * and wires up the adapter, the pager and the indicator, in that order.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价单：待询价/已确认选项卡
 */
public class BuyAskPartPriceTabFragment extends StockHeadFragment {
    @ViewInject(R.id.menuVpi)
    TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    ViewPager viewPager;

    @Override
    protected int configCourseRes() {
        return R.string.BuyAskPartPriceTabFragment;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** 获取布局 */
        View rootView = inflater.inflate(R.layout.common_tab_viewpager, container);
        ViewUtils.inject(this, rootView);

        middleTitle.setText("询价单");
        initTabs();

        return rootView;
    }

    private void initTabs() {
        List childFragments = new ArrayList<>();
        List<String> menuNames = new ArrayList<>();
        menuNames.add("待询价");
        menuNames.add("已确认");

        // The order must match menuNames by index: the first child uses INQUIRY_ING for 待询价, and
        // the second uses INQUIRY_CONFIRM for 已确认.
        childFragments.add(new BuyAskPriceListFragment(Constans.INQUIRY_ING));
        childFragments.add(new BuyAskPriceListFragment(Constans.INQUIRY_CONFIRM));

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), childFragments, menuNames, getActivity());
        adapter.selected = 0;
        viewPager.setAdapter(adapter);

        // The pager already has its adapter before the indicator binds to it. The page listener is
        // set on the indicator, which takes over the pager's listener.
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new InquiryTabChangeListener(this, childFragments, adapter));
        // Opens on the first tab, in line with adapter.selected = 0.
        tabIndicator.setCurrentItem(0);
    }

}
