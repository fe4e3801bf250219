/*
 * Shows a two-page tabbed list in which each page is an OrderAskPriceListFragment built with a
 * different status constant and paired by index with a tab title. onNewCreateView inflates the
 * layout and binds the views before initPage builds the pages, so the TabLayout and ViewPager
 * fields are set when they are used. Selecting a tab asks the page at the same position to refresh
 * its UI.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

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

public class AskPartPriceTabFragment extends ContainerHeadFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected View onNewCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.t3_common_tablayout, viewGroup);
        mUnbinder = ButterKnife.bind(this, view);
        middleTitle.setText("询价单");
        initView();
        return view;
    }

    private void initView() {
        initPage();

    }

    private void initPage() {
        List<TabMenuFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("待询价");
        titles.add("已确认");
        // The order here must match the titles above, because both lists are indexed by the same
        // position in the adapter and in the tab listener.
        fragments.add(new OrderAskPriceListFragment(Constans.INQUIRY_ING));
        fragments.add(new OrderAskPriceListFragment(Constans.INQUIRY_CONFIRM));

        int length = titles.size();
        for (int i = 0; i < length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter pagerAdapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // tab.getPosition() indexes fragments directly, so tabs and pages must stay one to one;
        // updateFragmentUI is passed null.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragments.get(tab.getPosition()).updateFragmentUI(null);
            }
        });


        // Keeps the tab indicator in step when the user swipes between pages instead of tapping
        // the tabs.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    protected int configCourseRes() {
        return R.string.AskPartPriceTab;
    }
}
