/*
 * Builds a two-tab inquiry list screen, pending and confirmed, where each tab is a
 * T3BuyAskPriceListFragment made with its own status. A ViewPager holds the pages and is kept in
 * step with the TabLayout in both directions.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class T3BuyAskPartPriceTabFragment extends ContainerHeadFragment {

    public static final String INQUIRY_WAY = "INQUIRY_WAY";

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_tablayout, container);
        mUnbinder = ButterKnife.bind(this, view);
        middleTitle.setText("询价列表");
        // The left header image is hidden on this screen.
        leftImage1.setVisibility(View.GONE);
        initPage();
        return view;
    }



    private void initPage()  {
        List<TabMenuFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // titles and fragments are parallel lists, so tab i shows fragments.get(i); keep their
        // order matched.
        titles.add("待询价");
        titles.add("已确认");

        fragments.add(new T3BuyAskPriceListFragment(Constans.INQUIRY_ING));
        fragments.add(new T3BuyAskPriceListFragment(Constans.INQUIRY_CONFIRM));

        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        //通过适配器，把menu和fragment关联起来
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager and calls updateFragmentUI(null) on that page, which in
        // T3BuyAskPriceListFragment returns false without doing anything.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                fragments.get(pos).updateFragmentUI(null);
            }
        });
        // A limit of 3 is above the two pages, so both stay alive and each loads its list once
        // when its view is created.
        mViewPager.setOffscreenPageLimit(3);
        // Swiping the pager updates the selected tab.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    protected int configCourseRes() {
        return R.string.BuyAskPartPriceTabFragment;
    }
}
