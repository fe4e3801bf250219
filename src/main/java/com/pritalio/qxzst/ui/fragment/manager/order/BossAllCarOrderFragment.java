/*
 * Shows the in-factory repair orders as eight status tabs in a ViewPager, each tab an
 * AllCarOrderListFragment that shares this fragment's handler. The header's right tab switches to
 * the leave-factory history through HistoryTabCheckListener, and the search icon opens a
 * three-field SearchDialog that also reports to handler. About 500 ms after the view is built, a
 * R.id.leftTabText message is posted to handler, and onDestroy withdraws it if it is still
 * pending. showStaffSelector loads a station's employees through StaffService, and the choice
 * comes back through RepairerPickCallback.
 */
package com.pritalio.qxzst.ui.fragment.manager.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SearchItem;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.dialog.common.SearchDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.fragment.allcar.AllCarOrderListFragment;
import com.pritalio.qxzst.ui.fragment.common.ContainerHeadTabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板查看的在厂车辆工单，按状态分页
 */
public class BossAllCarOrderFragment extends ContainerHeadTabFragment {

    FragmentViewPagerAdapter pagerAdapter;

    @ViewInject(R.id.menuVpi)
    TabPageIndicator tabIndicator;

    @ViewInject(R.id.menuVp)
    ViewPager viewPager;

    StaffService staffRequest;
    SearchItem searchItem;

    List<TabMenuFragment> fragments = new ArrayList<TabMenuFragment>();
    List<String> titles = new ArrayList<String>();
    /**
     * Built once with this fragment, so every StaffService created in showStaffSelector reports to
     * the same callback.
     */
    CallBackInterface staffCallback = new RepairerPickCallback(this);


    /**
     * Appends the station as the first query parameter. For example, statu 2 gives
     * stationEmployeesUrl + "?station=2". A new StaffService replaces any earlier one in
     * staffRequest.
     */
    private void showStaffSelector(int statu) {
        String url = requestKeys.stationEmployeesUrl + "?station=" + statu;
        staffRequest = new StaffService(getActivity(), url, rootView,
                "选择员工", staffCallback);
        showCoveImageView();
        staffRequest.getStaff();
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.common_tab_viewpager, container);
        ViewUtils.inject(this, contentView);
        // Sets the initial header labels. The in-factory count starts at 0 until something updates
        // this text.
        leftTab.setText("在厂(0)");
        rightTab.setText(" 出厂  ");
        leftText1.setVisibility(View.GONE);
        ViewUtil.showImg(rightImage1, R.drawable.search_sign);
        initTabs();
        rightTab.setOnCheckedChangeListener(new HistoryTabCheckListener(this));
        // The handler gets this id about 500 ms after the view is built. onDestroy removes it so
        // it cannot arrive after the fragment is gone.
        handler.sendEmptyMessageDelayed(R.id.leftTabText, 500);
        return contentView;
    }

    /**
     * Assumes the host is a BlankActivity. Any other host would fail the cast when the left button
     * is pressed.
     */
    @Override
    protected void onLeftClick(View view) {
        ((BlankActivity) getActivity()).returnBack();
    }

    /**
     * titles and fragments are parallel lists: tab i shows titles[i] and fragment i. The status
     * codes passed in are -1 for "所有", then 0, 1, 2, 5, 6, 7 and 8, so "待质检" uses 5. Both lists
     * are cleared first, so calling this again does not duplicate tabs.
     */
    private void initTabs() {
        titles.clear();
        titles.add("所有");
        titles.add("待预检");
        titles.add("待核价");
        titles.add("待派工");
        titles.add("待质检");
        titles.add("待结算");
        titles.add("待收银");
        titles.add("待交车");
        fragments.clear();
        fragments.add(new AllCarOrderListFragment(-1, handler));
        fragments.add(new AllCarOrderListFragment(0, handler));
        fragments.add(new AllCarOrderListFragment(1, handler));
        fragments.add(new AllCarOrderListFragment(2, handler));
        fragments.add(new AllCarOrderListFragment(5, handler));
        fragments.add(new AllCarOrderListFragment(6, handler));
        fragments.add(new AllCarOrderListFragment(7, handler));
        fragments.add(new AllCarOrderListFragment(8, handler));
        // The adapter and indicator are wired only once. On a later call the existing
        // pagerAdapter, set by the first call, only refreshes its tabs.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = new FragmentViewPagerAdapter(
                    getChildFragmentManager(), fragments, titles, getActivity());
            // Matches the setCurrentItem(0) below, so the adapter and the indicator agree that the
            // first tab is selected.
            pagerAdapter.selected = 0;
            viewPager.setAdapter(pagerAdapter);
            tabIndicator.setViewPager(viewPager);
            tabIndicator.setOnPageChangeListener(new OrderPageChangeListener(this));
        } else {
            pagerAdapter.refreshTab();
        }
        tabIndicator.setCurrentItem(0);

    }

    @Override
    protected int configCourseRes() {
        return R.string.AllCarOrderFragment;
    }


    /**
     * Field initializers run before onNewCreateView, so handler is already set when initTabs
     * passes it to each list fragment.
     */
    Handler handler = new BossOrderHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(R.id.leftTabText);
        }
    }

    /**
     * All three search fields start with no value. Whatever is entered is delivered to handler,
     * not returned here.
     */
    private void showSearchDialog() {
        SearchDialog dialog = new SearchDialog(getActivity(), handler);
        SearchItem item1 = new SearchItem("车牌号", null);
        SearchItem item2 = new SearchItem("接车人", null);
        SearchItem item3 = new SearchItem("维修人", null);
        List<SearchItem> items = new ArrayList<SearchItem>();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        dialog.setItems(items);
        dialog.show();
    }

    @Override
    protected void showPopupMenu(View anchor) {
        showSearchDialog();
    }


    /**
     * Shows the history view, where the header's right tab is already checked.
     */
    protected void showOrderHistory() {
        showFragment(new BossAllOrderHistoryMainFragment());
    }

}
