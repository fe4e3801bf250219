/*
 * Hosts the change-record screen: a header with a visible right-hand image over eight tabs, each
 * tab a ChangeRecordDetailFragment that filters by one change type.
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
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 变动记录
 */
public class ChangeRecordFragment extends StockHeadFragment {
    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.common_tab_viewpager, null);
        ViewUtils.inject(this, view);
        initHead();
        // initTabs needs the injected pager and indicator, so it runs after ViewUtils.inject.
        initTabs();
        return view;
    }

    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;

    private void initHead() {
        middleTitle.setText("变动记录");
        rightImage1.setVisibility(View.VISIBLE);
        ViewUtil.showImg(rightImage1, R.drawable.more_button_bule);
    }

    /**
     * Titles and fragments are paired by index, so the tab at index i filters by type i - 1. The
     * first tab, for all records, passes -1, which sends no type filter; the second tab, for
     * stock-in, passes 0.
     */
    private void initTabs() {
        List fragments = new ArrayList<>();
        List<String> tittles = new ArrayList<>();
        tittles.add("所有");
        tittles.add("入库");
        tittles.add("退料");
        tittles.add("盘盈");
        tittles.add("出库");
        tittles.add("退货");
        tittles.add("盘亏");
        tittles.add("报废");
        fragments.add(new ChangeRecordDetailFragment(-1));
        fragments.add(new ChangeRecordDetailFragment(0));
        fragments.add(new ChangeRecordDetailFragment(1));
        fragments.add(new ChangeRecordDetailFragment(2));
        fragments.add(new ChangeRecordDetailFragment(3));
        fragments.add(new ChangeRecordDetailFragment(4));
        fragments.add(new ChangeRecordDetailFragment(5));
        fragments.add(new ChangeRecordDetailFragment(6));
        // getChildFragmentManager ties the tab pages to this fragment's lifecycle.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(),
                fragments, tittles, getActivity());
        viewPager.setAdapter(adapter);
        // The indicator is attached only after the pager has its adapter, since it builds its tabs
        // from the adapter's titles.
        tabIndicator.setViewPager(viewPager);

    }
}
