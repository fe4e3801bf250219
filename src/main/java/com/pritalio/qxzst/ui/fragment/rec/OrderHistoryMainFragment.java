/*
 * Hosts the repair history screen. It holds five tabs in a ViewPager, each an
 * OrderHistoryMainChildFragment with its own order type filter, tied to a TabPageIndicator. Page
 * changes go to TabPageChangeListener together with the fragment list and the adapter, and
 * selectTab lets callers switch tabs.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryMainFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.menuVpi)
    TabPageIndicator tabIndicator;

    @ViewInject(R.id.menuVp)
    ViewPager viewPager;

    private void initTabs() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // Titles and fragments are matched by position, so title i labels fragmentList entry i;
        // both lists must keep the same order and length.
        List<String> titleList = new ArrayList<String>();
        titleList.add("所有历史");
        titleList.add("洗美装");
        titleList.add("一般维修");
        titleList.add("保养");
        titleList.add("保险理赔");
        // A null type leaves the query unfiltered, so the first tab lists all history.
        fragmentList.add(new OrderHistoryMainChildFragment(null));
        fragmentList.add(new OrderHistoryMainChildFragment(2));
        fragmentList.add(new OrderHistoryMainChildFragment(1));
        fragmentList.add(new OrderHistoryMainChildFragment(3));
        fragmentList.add(new OrderHistoryMainChildFragment(4));
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList, getActivity());
        // Starts the adapter's selection at the first tab, matching setCurrentItem(0) below.
        adapter.selected = 0;
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this, fragmentList, adapter));
        tabIndicator.setCurrentItem(0);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView;

        contentView = inflater.inflate(R.layout.common_tab_viewpager, container);
        ViewUtils.inject(this, contentView);

        middleTitle.setText("维修历史");

        initTabs();

        return contentView;
    }

    public void selectTab(int position) {
        // Moving the indicator also moves the pager, since the two are linked by setViewPager.
        tabIndicator.setCurrentItem(position);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

}
