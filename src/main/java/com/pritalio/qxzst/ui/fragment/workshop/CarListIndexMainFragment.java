/*
 * Shows a workshop car list with two levels of tabs. The header has three status radio tabs, and
 * below them is a swipeable pager of nine car-list pages, one per service category. The status id
 * comes from the session value "carStatus" in ErpMap and falls back to the left tab. Every page
 * fragment receives that id, and configCourseRes uses it to pick the course string. Status tab
 * changes go to one shared CarTabCheckListener and page swipes go to a TabPageChangeListener, both
 * built with this fragment. The header search image opens a CarNoPopup whose results come back
 * through dataCallback.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.fragment.common.ContainerHeadTabFragment;
import com.pritalio.qxzst.ui.popup.CarNoPopup;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CarListIndexMainFragment extends ContainerHeadTabFragment {

    @ViewInject(R.id.menuVpi)
    TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    ViewPager viewPager;

    /**
     * Pages in the same order as the titles built in initTabs, so page i shows title i.
     */
    List<TabMenuFragment> tabFragments;
    /**
     * Resource id of the checked status RadioButton (leftTabText, middleTabText or rightTabText);
     * null until it is read from the session and defaulted.
     */
    Integer selectedTabId;

    /**
     * One listener instance is shared by all three status tabs; field initializers run at
     * construction, before onNewCreateView attaches it.
     */
    private CompoundButton.OnCheckedChangeListener tabCheckListener = new CarTabCheckListener(this);

    /**
     * Inflating with a non-null parent attaches the layout to parent and returns parent itself, so
     * injection and the returned view both work on the parent. selectedTabId must be read before
     * initHead and initTabs, which both depend on it.
     */
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View container = inflater.inflate(R.layout.common_tab_viewpager, parent);
        ViewUtils.inject(this, container);

        selectedTabId = (Integer) ErpMap.getValue("carStatus");
        initHead();
        initTabs();
        leftText1.setVisibility(View.GONE);

        Log.e(TAG, "============onNewCreateView");

        return container;
    }

    private void initHead() {
        if (selectedTabId == null)
            selectedTabId = R.id.leftTabText;
        // The button is checked before the setOnCheckedChangeListener calls below, so this method
        // has not yet attached tabCheckListener when the initial check happens.
        RadioButton radioButton = (RadioButton) rootView.findViewById(selectedTabId);
        radioButton.setChecked(true);

        ViewUtil.showImg(rightImage1, R.drawable.search_sign);
        rightImage1.setVisibility(View.VISIBLE);
        rightText1.setVisibility(View.GONE);

        middleTab.setText("维修中");
        middleTab.setVisibility(View.VISIBLE);
        leftTab.setText("待领工");
        rightTab.setText("待质检");
        middleTab.setOnCheckedChangeListener(tabCheckListener);
        leftTab.setOnCheckedChangeListener(tabCheckListener);
        rightTab.setOnCheckedChangeListener(tabCheckListener);
    }

    void initTabs() {
        tabFragments = new ArrayList<TabMenuFragment>();
        List<String> tabTitles = new ArrayList<String>();
        tabTitles.add("所有");
        tabTitles.add("洗车");
        tabTitles.add("美容");
        tabTitles.add("装潢");
        tabTitles.add("轮胎");
        tabTitles.add("保养");
        tabTitles.add("维修");
        tabTitles.add("钣金");
        tabTitles.add("喷漆");
        // Same fallback as initHead, so the pages always get a status id even if initTabs is
        // called on its own.
        if (selectedTabId == null)
            selectedTabId = R.id.leftTabText;
        // The first page passes null as its category and pairs with the "all" title; the next
        // eight pages pass categories 1 to 8 in title order.
        tabFragments.add(new CarItemFragment(selectedTabId, null));
        tabFragments.add(new CarItemFragment(selectedTabId, 1));
        tabFragments.add(new CarItemFragment(selectedTabId, 2));
        tabFragments.add(new CarItemFragment(selectedTabId, 3));
        tabFragments.add(new CarItemFragment(selectedTabId, 4));
        tabFragments.add(new CarItemFragment(selectedTabId, 5));
        tabFragments.add(new CarItemFragment(selectedTabId, 6));
        tabFragments.add(new CarItemFragment(selectedTabId, 7));
        tabFragments.add(new CarItemFragment(selectedTabId, 8));

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), tabFragments,
                tabTitles, getActivity());
        // Kept in step with setCurrentItem(0) at the end of this method.
        adapter.selected = 0;// 默认是第1个
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        // The page listener is set on the indicator rather than the pager, because after
        // setViewPager the indicator receives the pager's page changes and forwards them.
        tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this, adapter));
        tabIndicator.setCurrentItem(0);
    }

    /**
     * The null test must come first, because comparing the Integer with an int unboxes it and
     * would throw on null. Example: null or leftTabText gives WorshopWaitList, middleTabText gives
     * WorshopRepairList, rightTabText gives WorshopCheckList, and any other id gives 0.
     */
    @Override
    protected int configCourseRes() {
        int rst = 0;
        if (selectedTabId == null || selectedTabId == R.id.leftTabText)
            rst = R.string.WorshopWaitList;
        else if (selectedTabId == R.id.middleTabText)
            rst = R.string.WorshopRepairList;
        else if (selectedTabId == R.id.rightTabText)
            rst = R.string.WorshopCheckList;
        return rst;
    }

    @Override
    protected void onLeftClick(View arg0) {
        returnBack();
    }

    /**
     * After the base popup handling, opens a car-number popup on rootView; its results return
     * through dataCallback.
     */
    @Override
    protected void showPopupMenu(View target) {
        super.showPopupMenu(target);
        CarNoPopup popup = new CarNoPopup(null, dataCallback);
        popup.show(rootView);
    }

    /**
     * Moves the indicator, and the pager bound to it, to a page index from 0 to 8.
     */
    public void selectTab(int page) {
        tabIndicator.setCurrentItem(page);
    }

    /**
     * Declared below its use in showPopupMenu, but still initialized at construction, before any
     * view callback can run.
     */
    CallBackInterface dataCallback = new CarDataCallback(this);
}
