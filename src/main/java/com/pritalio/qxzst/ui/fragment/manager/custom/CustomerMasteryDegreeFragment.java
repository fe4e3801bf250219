/*
 * Builds the customer mastery analysis page: a tab strip over a ViewPager holding five
 * distribution fragments. createContentView injects the views, sets the title and calls
 * setupTeachBar. setupTeachBar hides the right header controls and builds parallel title and
 * fragment lists. It wires the adapter and indicator, then opens the tab stored under currPage in
 * ParamCache, or the first tab.
 */
package com.pritalio.qxzst.ui.fragment.manager.custom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.data.cache.ParamCache;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户掌握度分析
 */
public class CustomerMasteryDegreeFragment extends ContainerHeadFragment {

    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;
    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With container as root, the layout is attached to it and the container is returned.
        View view = inflater.inflate(R.layout.common_tab_viewpager, container);
        ViewUtils.inject(this, view);

        titleText.setText("客户掌握度分析");
        setupTeachBar();
        return view;
    }

    @Override
    protected int getCourseId() {
        // This page always reports course id 0.
        return 0;
    }

    /**
     * 初始化视图页和Fragment标签页
     */
    private void setupTeachBar() {

        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);

        // Titles and fragments are matched by index, so both lists must stay in the same order and
        // have the same size.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<Fragment>();

        titles.add("客户分布");
        titles.add("车辆分布");
        titles.add("会员分布");
        titles.add("新增客户分布");
        titles.add("流失客户分布");

        //记录当前页码
        Integer currPage = (Integer) ParamCache.get("currPage");
        //标签页Fragment
        fragments.add(new CustomerDistributeFragment());
        // Index 1, shown under the vehicle distribution title; the tab at each index must match
        // its fragment.
        fragments.add(new CarDistributeFragment());
        fragments.add(new MemberDistributeFragment());
        fragments.add(new NewCustomerDistributeFragment());
        fragments.add(new LossCustomerDistributeFragment());
        //生成标签页
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles, getActivity());
        //设置视图页
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, since the indicator builds its tabs from the pager's adapter.
        tabIndicator.setViewPager(viewPager);
        // The indicator takes over the pager's page change callback in setViewPager, so extra
        // listeners are registered on the indicator.
        tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
        // With nothing stored, the first tab opens. A stored 3 opens the new customer distribution
        // tab. The cast above throws if something other than an Integer is stored under currPage.
        if (currPage == null) {
            tabIndicator.setCurrentItem(0);

        } else {
            tabIndicator.setCurrentItem(currPage);
        }

    }

}
