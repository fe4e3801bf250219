/*
 * Hosts the purchase tabs in a ViewPager driven by a tab indicator. onNewCreateView injects the
 * views and sets the header title and right-hand buttons. It then builds four child pages: the
 * waiting list, followed by detail lists of types 1, 2 and 3.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购列表
 *
 */
public class PurchaseListFragment extends StockHeadFragment {

	List<TabMenuFragment> fragments;

	@ViewInject(R.id.menuVpi)
	private TabPageIndicator pageIndicator;

	@ViewInject(R.id.menuVp)
	private ViewPager viewPager;

	int currentPage = 0;

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.stock_purchase_list, null);
		ViewUtils.inject(this, view);
		initHead();
		initTabs();
		return view;
	}

	private void initTabs() {
		// titles and fragments are paired by position, so both lists must keep the same order and
		// length.
		fragments = new ArrayList<TabMenuFragment>();
		List<String> titles = new ArrayList<String>();
		titles.add("待采购");
		titles.add("采购中");
		titles.add("采购完成");
		titles.add("采购取消");
		fragments.add(new PurchaseListWaitFragment());
		// These numbers must match the listType cases in PurchaseListDetailFragment: 1 in
		// progress, 2 completed, 3 cancelled.
		fragments.add(new PurchaseListDetailFragment(1));
		fragments.add(new PurchaseListDetailFragment(2));
		fragments.add(new PurchaseListDetailFragment(3));

		// The child fragment manager is used because the tab pages are nested inside this
		// fragment.
		FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
				getChildFragmentManager(), fragments, titles, getActivity());
		viewPager.setAdapter(adapter);
		pageIndicator.setViewPager(viewPager);
		// The listener goes on the indicator rather than the pager, because setViewPager makes the
		// indicator the pager's own page-change listener.
		pageIndicator.setOnPageChangeListener(new PurchasePageListener(
				this));
	}

	private void initHead() {
		middleTitle.setText("采购列表");
		rightImage1.setVisibility(View.VISIBLE);
		ViewUtil.showImg(rightImage1, R.drawable.more_button_bule);
		// The second right-hand control shows only the search background, with its text cleared.
		rightText1.setBackgroundResource(R.drawable.search_sign);
		rightText1.setText("");
	}

	@Override
	protected int configCourseRes() {
		return R.string.PurchaseListFragment;
	}

}
