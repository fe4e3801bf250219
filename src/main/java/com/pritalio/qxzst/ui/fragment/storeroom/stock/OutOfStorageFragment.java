/*
 * Hosts a two-tab pager of stock change records under the shared header. The first tab shows
 * records of type 3 and the second records of type 0, each in its own OutOfStorageDetailFragment
 * that loads its own data. Titles are added in the same order as the fragments. Page changes are
 * reported to OutOfStoragePageListener, which receives this fragment.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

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
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OutOfStorageFragment extends StockHeadFragment {
	@ViewInject(R.id.menuVp)
	private ViewPager viewPager;
	@ViewInject(R.id.menuVpi)
	private TabPageIndicator tabIndicator;
	int tabIndex = 0;
	List<TabMenuFragment> tabFragments;

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.stock_out_of_storage, null);
		// Views must be injected before initHead and initTabs use viewPager and tabIndicator.
		ViewUtils.inject(this, view);
		initHead();
		initTabs();
		return view;
	}

	private void initTabs() {
		tabFragments = new ArrayList<TabMenuFragment>();
		List<String> tabs = new ArrayList<String>();
		tabs.add("出库");
		tabs.add("入库");
		tabFragments.add(new OutOfStorageDetailFragment(3));
		tabFragments.add(new OutOfStorageDetailFragment(0));
		FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
				getChildFragmentManager(), tabFragments, tabs, getActivity());
		viewPager.setAdapter(adapter);
		// The indicator is attached after the pager has its adapter, which TabPageIndicator needs
		// to read the pages.
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new OutOfStoragePageListener(this));
	}

	private void initHead() {
		middleTitle.setText("出入库记录");
		rightImage1.setVisibility(View.VISIBLE);
		ViewUtil.showImg(rightImage1, R.drawable.more_button_bule);
		// The right text view is reused as a search icon: its background becomes the icon and its
		// text is cleared.
		rightText1.setBackgroundResource(R.drawable.search_sign);
		rightText1.setText("");
	}

	@Override
	protected int configCourseRes() {
		return 0;
	}
}
