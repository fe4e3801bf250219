/*
 * Shows leave-factory order history as five tabs in a ViewPager, each a BossOrderChildFragment for
 * one order type. The header's right tab is checked before its listener is attached, and
 * InFactoryTabCheckListener then handles switching back to the in-factory view. selectTab lets
 * other code move the indicator to a tab.
 */
package com.pritalio.qxzst.ui.fragment.manager.order;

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
import com.pritalio.qxzst.erp.ui.fragment.manager.order.BossOrderChildFragment;
import com.pritalio.qxzst.ui.fragment.common.ContainerHeadTabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 老板查看的出厂历史工单，按类型分页
 *
 */
public class BossAllOrderHistoryMainFragment extends ContainerHeadTabFragment {

    List<TabMenuFragment> fragments;


	@ViewInject(R.id.menuVpi)
	TabPageIndicator tabIndicator;

	@ViewInject(R.id.menuVp)
	ViewPager viewPager;


    @Override
    protected View onNewCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(
				R.layout.common_tab_viewpager, container);
		ViewUtils.inject(this, contentView);
        leftTab.setText("在厂(0)");
        rightTab.setText(" 出厂  ");
        leftText1.setVisibility(View.GONE);
        // Both right-side header texts are hidden, since this view has no search or extra action
        // of its own.
        rightImage1.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
        // Checked before the listener is set below, so the initial selection does not fire
        // InFactoryTabCheckListener.
        rightTab.setChecked(true);
        ViewUtil.showImg(rightImage1, R.drawable.search_sign);
		initTabs();
        rightTab.setOnCheckedChangeListener(new InFactoryTabCheckListener(this));
		return contentView;
	}

    /**
     * index must lie in 0..4, the range of tabs built in initTabs.
     */
    public void selectTab(int index)
    {
    
        tabIndicator.setCurrentItem(index);
    }

    @Override
    protected int configCourseRes() {
        // Returns NULL_Course rather than a string resource.
        return NULL_Course;
    }

    private void initTabs() {
        // A new fragment list is built on each call, and titles is local because only the adapter
        // needs it.
        fragments = new ArrayList<TabMenuFragment>();
        List<String> titles = new ArrayList<String>();
		titles.add("所有");
		titles.add("内返工单");
		titles.add("外返工单");
		titles.add("延时工单");
		titles.add("取消工单");

        // "所有" gets no type (all orders). 0 to 3 pair with the following titles, and 3 marks
        // cancelled orders.
        fragments.add(new BossOrderChildFragment());
        // Each newInstance argument is the order type that the child fragment sends to the server.
        fragments.add(BossOrderChildFragment.newInstance(0));
        fragments.add(BossOrderChildFragment.newInstance(1));
		fragments.add(BossOrderChildFragment.newInstance(2));
		fragments.add(BossOrderChildFragment.newInstance(3));

        // The adapter is a local, not a field, so it is handed straight to
        // HistoryPageChangeListener. That listener is the only holder of it besides the ViewPager.
        final FragmentViewPagerAdapter pagerAdapter = new FragmentViewPagerAdapter(
                getChildFragmentManager(), fragments, titles, getActivity());
        pagerAdapter.selected =  0  ;
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new HistoryPageChangeListener(this,pagerAdapter));
        tabIndicator.setCurrentItem(0);
	}



}
