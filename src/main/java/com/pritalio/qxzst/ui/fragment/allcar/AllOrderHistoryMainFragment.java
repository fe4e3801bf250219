/*
 * Hosts the five order-history tabs in a ViewPager with a tab indicator, under a header whose
 * right tab (出厂) starts checked and whose search icon opens a search dialog. onNewCreateView fills
 * the header, then initTabs builds one AllOrderHistoryMainChildFragment per tab type. Search
 * choices go to a dialog that is given refreshHandler. loadStation fetches a staff list through
 * StaffService, using requestCallback.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SearchItem;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.SearchDialog;
import com.pritalio.qxzst.ui.fragment.common.ContainerHeadTabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AllOrderHistoryMainFragment extends ContainerHeadTabFragment {
	@ViewInject(R.id.menuVp)
	ViewPager viewPager;
	@ViewInject(R.id.menuVpi)
	TabPageIndicator tabIndicator;
	private Handler refreshHandler = new HistorySearchHandler(this);
	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// inflate with a non-null container attaches the layout and returns the container itself,
		// so injection looks up views inside the container.
		View root = inflater.inflate(R.layout.common_tab_viewpager, container);
		ViewUtils.inject(this, root);
		// The in-shop count starts at 0, which gives the label 在厂(0).
		leftTab.setText("在厂(" + 0 + ")");
		rightTab.setText(" 出厂  ");
		leftText1.setVisibility(View.GONE);
		rightTab.setChecked(true);
		ViewUtil.showImg(rightImage1, R.drawable.search_sign);
		initTabs();
		rightTab.setOnCheckedChangeListener(new HistoryInShopTabListener(this));
		return root;
	}

	List<TabMenuFragment> fragments;
	SearchItem currentSearch;

	int station;
	StaffService requestTask;

	/**
	 * showPage becomes the station query value, e.g. 2 gives STATION_URL?station=2. The cover
	 * image is shown before the staff request starts.
	 */
	void loadStation(int showPage) {
		String url = ApiUrls.STATION_URL + "?station=" + showPage;
		requestTask = new StaffService(getActivity(), url, rootView, "选择员工",
				requestCallback);
		showCoveImageView();
		requestTask.getStaff();
	}

	com.pritalio.qxzst.erp.service.CallBackInterface requestCallback = new HistorySearchStaffCallback(
			this);

	private void initTabs() {
		fragments = new ArrayList<TabMenuFragment>();
		List<String> titles = new ArrayList<String>();
		titles.add("所有历史");
		titles.add("洗美装");
		titles.add("一般维修");
		titles.add("保养");
		titles.add("保险理赔");

		// titles and fragments are paired by index, which gives these tab types: 所有历史 null, 洗美装 2,
		// 一般维修 1, 保养 3, 保险理赔 4. Changing the order of one list needs the same change in the other.
		fragments.add(new AllOrderHistoryMainChildFragment(null));// 所有
		fragments.add(new AllOrderHistoryMainChildFragment(2));
		fragments.add(new AllOrderHistoryMainChildFragment(1));
		fragments.add(new AllOrderHistoryMainChildFragment(3));// 保养
		fragments.add(new AllOrderHistoryMainChildFragment(4));// 保险理赔

		FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
				getChildFragmentManager(), fragments, titles, getActivity());
		// The adapter's selected index and the indicator's current item both start at 0, so they
		// agree on the first tab.
		adapter.selected = 0;
		viewPager.setAdapter(adapter);

		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new HistoryTabPageListener(this,
				adapter));
		tabIndicator.setCurrentItem(0);
	}

	private void showSearchDialog() {
		SearchDialog carDialog = new SearchDialog(getActivity(),
				refreshHandler);
		// Each item starts with a null value. The dialog gets refreshHandler and lists the items
		// in the order they are added.
		SearchItem carNo = new SearchItem("车牌号", null);
		SearchItem carReceiver = new SearchItem("接车人", null);
		SearchItem carMainter = new SearchItem("维修人", null);
		SearchItem carIn = new SearchItem("内返工单", null);
		SearchItem carOut = new SearchItem("外返工单", null);
		SearchItem carAll = new SearchItem("所有",null);
		List<SearchItem> items = new ArrayList<SearchItem>();
		items.add(carNo);
		items.add(carReceiver);
		items.add(carMainter);
		items.add(carIn);
		items.add(carOut);
		items.add(carAll);
		carDialog.setItems(items);
		carDialog.show();
	}

	@Override
	protected void showPopupMenu(View control) {
		showSearchDialog();
	}

	/**
	 * index is a tab position in the order set up in initTabs, 0 to 4.
	 */
	public void selectTab(int index) {
		tabIndicator.setCurrentItem(index);
	}

	@Override
	protected int configCourseRes() {
		return R.string.AllOrderHistoryMainFragment;
	}
}
