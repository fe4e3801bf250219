/*
 * Workshop home page with three tabs, each a RepairCarListFragment built with 2, 4 or 5, inside a
 * ViewPager linked to a TabLayout. The toolbar's filter image, the search menu item and
 * clickRightImg1Button each send a Message whose what field is a view id to the current page's
 * updateFragmentUI. The selected tab is stored in ErpMap under "currIndexStatus" and restored by
 * initPage. A statistics request then rewrites the tab titles with counts.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* 车间 - 首页
*/
public class T3CarListIndexMainFragment extends ToolBarFragment {

	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;

	@BindView(R.id.viewPager)
	ViewPager mViewPager;

	/**
	 * Tab titles. onReqSuccess rewrites them and then calls notifyDataSetChanged on mAdapter so
	 * the tabs show the counts.
	 */
	private List<TabFragment> fragments;
	private List<String> titles;
	private T3FragmentAdapter mAdapter;

	@Override
	public int setLayoutId() {
		return R.layout.t3_common_tablayout;
	}

	@Override
	public void init() {
		setMiddleTitle("车间");
		setLeftImage(R.drawable.nav_filter);
		initPage();
		fetchNumsByWorkShop();
		showCourse("page/app_111_chejianshouye");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_search, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_search:
				Message message = Message.obtain();
				// The view id R.id.rightImage1 serves as the command code, so search from the menu
				// reaches the page the same way as clickRightImg1Button.
				message.what = R.id.rightImage1;
				fragments.get(mViewPager.getCurrentItem()).updateFragmentUI(message);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void fetchNumsByWorkShop(){
		// Sent with deptType=2. The response arrives as a Map, and onReqSuccess matches it by URL
		// prefix.
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.workShop_car_statistic_data+"?deptType=2", new HashMap());
	}

	@Override
	public void onClickLeftImage() {
		Message message = Message.obtain();
		// R.id.leftText1 is the command code sent for the filter image.
		message.what = R.id.leftText1;
		fragments.get(mViewPager.getCurrentItem()).updateFragmentUI(message);
	}

	@Override
	public void onCreateCustomToolBar(Toolbar toolbar) {
		super.onCreateCustomToolBar(toolbar);
		// Turns off the up arrow on this page's action bar.
		getHoldingActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
	}

	protected void clickRightImg1Button(View view) {
		Message message = Message.obtain();
		message.what = R.id.rightImage1;
		fragments.get(mViewPager.getCurrentItem()).updateFragmentUI(message);
	}

	private void initPage() {
		// The lists are created once and cleared on each call, so running initPage again does not
		// add duplicate pages.
		if (fragments == null) {
			fragments = new ArrayList<>();
			titles = new ArrayList<>();
		}
		fragments.clear();
		titles.clear();

		titles.add("待领工");
		titles.add("维修中");
		titles.add("待质检");
		fragments.add(new RepairCarListFragment(2));
		fragments.add(new RepairCarListFragment(4));
		fragments.add(new RepairCarListFragment(5));
		mAdapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
		mViewPager.setAdapter(mAdapter);
		mTabLayout.setupWithViewPager(mViewPager); // 将TabLayout和ViewPager关联起来。
		// 添加监听事件，对Tab选项卡的监听。
		mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);
				int pos = tab.getPosition();
				ErpMap.putValue("currIndexStatus", pos);
				// The newly selected page is refreshed with a null message.
				fragments.get(pos).updateFragmentUI(null);
			}
		});
		// A missing value on first open falls back to the first tab.
		Integer index = (Integer) ErpMap.getValue("currIndexStatus");
		if(index == null){
			index = 0;
		}
		mViewPager.setCurrentItem(index);
	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		if (whatUrl.startsWith(HttpServerConfig.workShop_car_statistic_data)) {
			Map map = (Map) response;
			// Any missing count is shown as 0. For {"waitingWorkNum":3} the titles become
			// "待领工(3)", "维修中(0)" and "待质检(0)", in the same order as fragments.
			Integer waitingWorkNum = (Integer)map.get("waitingWorkNum");
			Integer workingNum = (Integer)map.get("workingNum");
			Integer watingTestNum = (Integer)map.get("waitingTestNum");
			titles.clear();
			titles.add("待领工(" + (waitingWorkNum == null?0:waitingWorkNum) + ")");
			titles.add("维修中(" + (workingNum == null?0:workingNum) + ")");
			titles.add("待质检(" + (watingTestNum == null?0:watingTestNum) + ")");
			mAdapter.notifyDataSetChanged();
		}
		return super.onReqSuccess(httpMethod, whatUrl, response);
	}
}
