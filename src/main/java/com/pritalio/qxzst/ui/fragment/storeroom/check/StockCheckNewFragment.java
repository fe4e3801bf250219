/*
 * Builds the new stock check page, with one tab per warehouse and a button that submits the open
 * tab. Warehouses come from ErpMap under "stoclList", which StockCheckFragment stores before
 * opening this page. Each warehouse becomes a StockCheckNewDetailFragment titled with the
 * warehouse name. The button sends "confirm" to the tab at currentIndex, and that tab's
 * updateFragmentUI posts the warehouse's checked lines. currentIndex starts at 0, and tab changes
 * go to a WarehousePageListener built with this fragment.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: StockCheckNewFragment
 * @Description: 新建库存盘点
 */
public class StockCheckNewFragment extends StockHeadFragment {

    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;

    @ViewInject(R.id.createOrderButton)
    private Button createButton;

    private List<SpWarehouseResult> warehouses;

    List<TabMenuFragment> fragments;

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_check_new, container, false);
        ViewUtils.inject(this, view);
        // Unchecked cast; a null or empty value leaves the pager with no tabs.
        warehouses = (List<SpWarehouseResult>) ErpMap.getValue("stoclList", false);
        initHead();
        initTabs();
        return view;
    }

    /**
     * 设置标题栏
     */
    private void initHead() {
        middleTitle.setText("新建盘点单");
        // The createOrderButton is relabelled "盘点完成" on this page.
        createButton.setText("盘点完成");
    }

    /**
     * 按仓库构造盘点分页
     */
    private void initTabs() {
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added together, so tab i shows warehouse i's name and lists its
        // stock; for example, three warehouses give tabs 0 to 2.
        if (warehouses != null && warehouses.size() > 0) {
            SpWarehouseResult result = null;
            for (int i = 0, l = warehouses.size(); i < l; i++) {
                result = warehouses.get(i);
                titles.add(result.getName());
                fragments.add(new StockCheckNewDetailFragment(result.getId()));
            }
        }
        FragmentViewPagerAdapter viewPagerAdapter = new FragmentViewPagerAdapter(
                getChildFragmentManager(), fragments, titles, getActivity());
        viewPager.setAdapter(viewPagerAdapter);
        // The adapter is set before the indicator is bound, because setViewPager needs it.
        tabIndicator.setViewPager(viewPager);
        // The page change listener is set on the indicator because the indicator registers itself
        // as the pager's listener.
        tabIndicator.setOnPageChangeListener(new WarehousePageListener(this));
    }

    /**
     * Index of the tab the button targets; it starts at 0, the first tab.
     */
    int currentIndex;

    /*提交当前仓库的盘点
     */
    @OnClick(R.id.createOrderButton)
    public void onViewClicked(View v) {
        // 没有仓库时没有可提交的分页
        if (currentIndex < fragments.size()) {
            // The tab receives "confirm" and carries out the submission itself.
            fragments.get(currentIndex).updateFragmentUI("confirm");
        }
    }
}
