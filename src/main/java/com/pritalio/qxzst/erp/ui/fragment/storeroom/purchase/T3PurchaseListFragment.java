/*
 * Builds the purchase list screen as four tabs in a ViewPager. The first tab holds the waiting
 * list, and tabs 1 to 3 each hold a T3PurchaseListDetailFragment whose pos matches its tab index.
 * Each tab the user picks is saved in ACache under "posPurchase", so the screen opens on the last
 * tab chosen.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc： 采购列表主界面
 */
public class T3PurchaseListFragment extends ToolBarFragment {

	@Override
	public int setLayoutId() {
		return R.layout.t3_common_tablayout;
	}

	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.viewPager)
	ViewPager mViewPager;
	private int mCurPos = 0;

	@Override
	public void init() {
		setMiddleTitle("采购列表");
		initPage();
	}

	private void initPage() {
		List<TabMenuFragment> fragments = new ArrayList<TabMenuFragment>();
		List<String> titles = new ArrayList<String>();
		// The order of these titles must match the order of the fragments added below.
		titles.add("待采购");
		titles.add("采购中");
		titles.add("采购完成");
		titles.add("采购取消");

		fragments.add(new T3PurchaseListWaitFragment());
		fragments.add(new T3PurchaseListDetailFragment(1));
		fragments.add(new T3PurchaseListDetailFragment(2));
		fragments.add(new T3PurchaseListDetailFragment(3));
		for (int i = 0, len = titles.size(); i < len; i++) {
			mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
		}
		T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
		mViewPager.setAdapter(adapter);
		mTabLayout.setupWithViewPager(mViewPager);
		// Saves the index of the tab the user picks so initPage can open on it next time.
		mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);
				int pos = tab.getPosition();
				ACache.get(getHoldingActivity()).put("posPurchase", String.valueOf(pos));
			}
		});
		// With four pages, a limit of 3 keeps every page in memory, so switching tabs does not
		// rebuild them or fetch their lists again.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
		String posStr=ACache.get(getHoldingActivity()).getAsString("posPurchase");
		// With no saved tab the screen opens on tab 0, and a saved value is parsed back into the
		// tab index.
		if(!TextUtils.isEmpty(posStr)){
			mCurPos=Integer.parseInt(posStr);
		}
		mViewPager.setCurrentItem(mCurPos);
	}
}
