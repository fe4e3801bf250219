/*
 * Hosts the supplier picker screen. It sets the title and puts two T3SupplierSelectDetailFragment
 * pages, type 0 and type 1, into a ViewPager that is linked to a TabLayout.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class T3SupplierSelectFragment extends ContainerHeadFragment {
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.viewPager)
	ViewPager mViewPager;

	@Override
	protected int configCourseRes() {
		return 0;
	}
	
	/**
	 * 首次加载View
	 */
	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.t3_common_tablayout, null);
		
		//绑定到butterknife
		ButterKnife.bind(this, view);
		
		initView();
		
		return view;
	}

	private void initView() {
		middleTitle.setText("选择供应商");
		List<TabMenuFragment> fragments = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		// Titles and fragments are added in matching order, so tab 0 is the searchable page built
		// with type 0 and tab 1 is the page built with type 1.
		titles.add("自有供应商");
		titles.add("推荐供应商");
		fragments.add(new T3SupplierSelectDetailFragment(0));
		fragments.add(new T3SupplierSelectDetailFragment(1));
		T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
		mViewPager.setAdapter(adapter);
		// Builds one tab for each adapter page, using the page titles, and keeps the selected tab
		// and the visible page in sync.
		mTabLayout.setupWithViewPager(mViewPager);
	}

}
