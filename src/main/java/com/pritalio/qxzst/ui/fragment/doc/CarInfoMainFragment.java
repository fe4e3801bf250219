/*
 * Hosts the five car-record tabs in a ViewPager with a TabPageIndicator, titled with the plate
 * number of the current order. The constructor argument picks the tab shown first, and selectTab
 * switches tabs afterwards.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarBaseInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarBaseTyreInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarDriveInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarImgInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarSecureInfoFragment;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息主界面
 */
public class CarInfoMainFragment extends ProceduresHeadFragment {

	@ViewInject(R.id.menuVp)
	ViewPager pager;

	@ViewInject(R.id.menuVpi)
	TabPageIndicator tabIndicator;

	/**
	 * Index into the tab lists below, 0 to 4; 0 shows base info.
	 */
	private int initialTab = 0;
	
	public CarInfoMainFragment() {
	}
	
	/**
	 * Example: new CarInfoMainFragment(2) opens on the licence tab.
	 */
	public CarInfoMainFragment(int cur_tab) {
		this.initialTab = cur_tab;
	}


	private void initTabs() {
		// Titles and fragments must stay in the same order. Index i names fragment i, and
		// initialTab and selectTab use these indices 0 to 4.
		List fragments = new ArrayList();
		List<String> titles = new ArrayList<String>();
		titles.add("基本信息");
		titles.add("轮胎");
		titles.add("行驶证");
		titles.add("保险");
		titles.add("车辆照片");
		fragments.add(new CarBaseInfoFragment());
		fragments.add(new CarBaseTyreInfoFragment());
		fragments.add(new CarDriveInfoFragment());
		fragments.add(new CarSecureInfoFragment());
		fragments.add(new CarImgInfoFragment());

		FragmentViewPagerAdapter viewpagerAdapter = new FragmentViewPagerAdapter(
				getChildFragmentManager(), fragments, titles, getActivity());
		// selected is set to 0 here whatever initialTab holds.
		viewpagerAdapter.selected = 0;
		pager.setAdapter(viewpagerAdapter);
		// Binding comes first because the calls that follow go through the indicator, not the
		// pager.
		tabIndicator.setViewPager(pager);

		// Page changes are routed through the indicator, whose listener is given the fragment list
		// and the adapter.
		tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this,
				fragments, viewpagerAdapter));

		tabIndicator.setCurrentItem(initialTab);
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a non-null root and no attach flag, inflate attaches the layout to container and
		// returns container, so injection searches that container.
		View rootView = inflater.inflate(R.layout.common_tab_viewpager, container);
		ViewUtils.inject(this, rootView);
		
		// The title comes from the order cache, so a receive result must exist before this view is
		// created.
		middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		initTabs();

		return rootView;
	}

	/**
	 * type uses the same 0 to 4 indices as the tab lists.
	 */
	public void selectTab(int type) {
		tabIndicator.setCurrentItem(type);
	}

	@Override
	protected int configCourseRes() {
		return 0;
	}
}
