/*
 * Builds the change-record screen as a scrollable set of eight tabs. Each title is paired by
 * position with a fragment, and both lists are handed to T3FragmentAdapter. Tab selection and page
 * swipes are then linked in both directions between the TabLayout and the ViewPager.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 变动记录
 */
public class T3ChangeRecordFragment extends ToolBarFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        setMiddleTitle("变动记录");
        initPage();
    }

    private void initPage() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        List<TabMenuFragment> fragments = new ArrayList<TabMenuFragment>();
        List<String> titles = new ArrayList<String>();

        // The trailing numbers are the type ids given to the fragment at the same position; titles
        // and fragments must stay in the same order and count, because len, taken from titles,
        // drives the tab loop.
        titles.add("所有"); //-1
        titles.add("入库"); //0
        titles.add("退料"); //1
        titles.add("盘盈"); //2
        titles.add("出库"); //3
        titles.add("退货"); //4
        titles.add("盘亏"); //5
        titles.add("报废"); //6

        int len = titles.size();
        fragments.add(new T3ChangeRecordDetailFragment(-1));
        fragments.add(new T3ChangeRecordDetailFragment(0));
        fragments.add(new T3ChangeRecordDetailFragment(1));
        fragments.add(new T3ChangeRecordDetailFragment(2));
        // The 出库 tab uses a separate fragment class created with no type id, in place of type 3.
        fragments.add(new T3ChangeRecordOutDetailFragment());
        fragments.add(new T3ChangeRecordDetailFragment(4));
        fragments.add(new T3ChangeRecordDetailFragment(5));
        fragments.add(new T3ChangeRecordDetailFragment(6));

        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager to the page at the same position.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
            }
        });
        // Keeps up to three pages alive on each side of the current one, so nearby tabs keep their
        // loaded lists when revisited.
        mViewPager.setOffscreenPageLimit(3);
        // 为了让Tab与ViewPager联动起来,这里要使用TabLayout.TabLayoutOnPageChangeListener
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }
}
