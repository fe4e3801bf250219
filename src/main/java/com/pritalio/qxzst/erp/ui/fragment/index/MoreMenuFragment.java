/*
 * Hosts the four menu pages as scrollable tabs over a ViewPager and reopens the tab chosen most
 * recently. initPage fills the titles and MoreMenuDetailFragment pages of types 0 to 3 in matching
 * order, then binds them to the pager and the tabs. After that it saves each selected tab index to
 * ACache and moves the pager to the cached index if there is one.
 */
package com.pritalio.qxzst.erp.ui.fragment.index;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多功能模块
 */

public class MoreMenuFragment extends ToolBarFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<TabFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * The page opened at start; it stays 0 unless a cached "menuPos" value is read.
     */
    private int mCurPos ;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        setMiddleTitle("添加功能");
        initPage();
    }

    private void initPage() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (fragments == null) {
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }
        fragments.clear();
        titles.clear();
        titles.add("运营管理");
        titles.add("业务管理");
        titles.add("库房管理");
        titles.add("工具包管理");
        fragments.add(MoreMenuDetailFragment.newInstance(0));
        fragments.add(MoreMenuDetailFragment.newInstance(1));
        fragments.add(MoreMenuDetailFragment.newInstance(2));
        fragments.add(MoreMenuDetailFragment.newInstance(3));
        // The two lists are index-aligned: title i labels the page built with type i.
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                // Stored as a string under "menuPos" with a save time of 3600; once the entry is
                // gone, the pager opens at page 0.
                ACache.get(getHoldingActivity()).put("menuPos", pos + "", 3600);

            }
        });
        // Example: the cached value "2" is parsed to 2, so the pager opens on the warehouse page.
        String menuPos = ACache.get(getHoldingActivity()).getAsString("menuPos");
        if (!TextUtils.isEmpty(menuPos)) {
            mCurPos = Integer.parseInt(menuPos);
        }
        mViewPager.setCurrentItem(mCurPos);
    }
}
