/*
 * Hosts the car steward reminder screen as three tabs in a ViewPager, with a TabPageIndicator
 * above it. On view creation it injects the views, sets the title and builds the three tab
 * fragments, then hands them with their titles to FragmentViewPagerAdapter using the child
 * fragment manager.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class CarStewardFragment extends ContainerHeadFragment {

    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;

    /**
     * The first two tabs use the same client list class with types 0 and 1, and the third is the
     * service adviser list.
     */
    private TabMenuFragment myClientFragment;
    private TabMenuFragment unboundClientFragment;
    private TabMenuFragment serviceFragment;

    @Override
    protected int configCourseRes() {
        return R.string.CarStewardFragment;
    }

    private void createTabFragments() {
        myClientFragment = new CarStewardMyClientFragment(0);
        unboundClientFragment = new CarStewardMyClientFragment(1);
        serviceFragment = new CarStewardServiceFragment();
    }

    private void initTabs() {

        // Titles and fragments are paired by position, so both lists must be filled in the same
        // order.
        List fragments = new ArrayList<>();
        List<String> mTitleList = new ArrayList<String>();
        mTitleList.add("我的客户");
        mTitleList.add("未绑定客户");
        mTitleList.add("服务顾问");
        fragments.add(myClientFragment);
        fragments.add(unboundClientFragment);
        fragments.add(serviceFragment);

        // getChildFragmentManager keeps the tab fragments nested under this fragment.
        viewPager.setAdapter(new FragmentViewPagerAdapter(
                getChildFragmentManager(), fragments, mTitleList, getActivity()));
        // The indicator is attached only after the pager has its adapter, because it builds its
        // tabs from that adapter.
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(
                R.layout.common_tab_viewpager,
                container, false);
        ViewUtils.inject(this, mView);
        middleTitle.setText("车管家提醒");

        // Run this first, or initTabs adds null fragments.
        createTabFragments();
        initTabs();
        return mView;
    }


}
