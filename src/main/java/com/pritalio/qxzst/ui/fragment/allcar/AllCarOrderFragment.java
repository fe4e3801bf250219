/*
 * Hosts the in-factory car order screen: a header with two tabs and a ViewPager whose eight pages
 * are AllCarOrderListFragment instances, one per status filter. The pages share one handler, which
 * also receives the search dialog's output and a delayed message posted after the view is built. A
 * staff lookup by station goes through StaffService and answers on callback. Switching the
 * header's right tab is handled by CarHistoryTabListener, and showOrderHistory swaps in the
 * history screen.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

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
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.SearchDialog;
import com.pritalio.qxzst.ui.fragment.common.ContainerHeadTabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AllCarOrderFragment extends ContainerHeadTabFragment {
    @ViewInject(R.id.menuVpi)
    TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    ViewPager viewPager;

    FragmentViewPagerAdapter pagerAdapter;
    StaffService request;
    SearchItem searchItem;
    List<TabMenuFragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();

    /**
     * Both objects are built with a reference to this fragment and are shared with the pages and
     * dialogs created below.
     */
    CallBackInterface callback = new CarSearchStaffCallback(this);
    Handler handler = new CarOrderHandler(this);


    /**
     * The station index is sent as the "station" query parameter. For example, index 3 gives
     * stationEmployeesUrl + "?station=3". The cover view is shown before the staff request starts.
     */
    void showStaffSelector(int index) {
        String url = requestKeys.stationEmployeesUrl + "?station=" + index;
        request = new StaffService(getActivity(), url, rootView, "选择员工", callback);
        showCoveImageView();
        request.getStaff();
    }

    /**
     * The titles and fragments are paired by list index, so both lists must keep the same length
     * and order. For example, title index 1, "待预检", goes with status 0, and index 0, "所有", goes
     * with status -1.
     */
    private void initTabs() {
        tabTitles.clear();
        tabTitles.add("所有");
        tabTitles.add("待预检");
        tabTitles.add("待核价");
        tabTitles.add("待派工");
        tabTitles.add("待质检");
        tabTitles.add("待结算");
        tabTitles.add("待收银");
        tabTitles.add("待交车");
        fragments.clear();
        fragments.add(new AllCarOrderListFragment(-1, handler));
        fragments.add(new AllCarOrderListFragment(0, handler));
        fragments.add(new AllCarOrderListFragment(1, handler));
        fragments.add(new AllCarOrderListFragment(2, handler));
        fragments.add(new AllCarOrderListFragment(5, handler));
        fragments.add(new AllCarOrderListFragment(6, handler));
        fragments.add(new AllCarOrderListFragment(7, handler));
        fragments.add(new AllCarOrderListFragment(8, handler));
        // The adapter is created only once. Later calls refill the same lists and ask the existing
        // adapter to refresh instead of replacing it.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = new FragmentViewPagerAdapter(
                    getChildFragmentManager(), fragments, tabTitles, getActivity());
            pagerAdapter.selected = 0;
            viewPager.setAdapter(pagerAdapter);
            tabIndicator.setViewPager(viewPager);
            tabIndicator.setOnPageChangeListener(new CarTabPageListener(this));
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Each call returns the pager to the first tab, "所有".
        tabIndicator.setCurrentItem(0);
    }

    /**
     * All three search fields start with a null value, and the dialog reports its result through
     * the shared handler.
     */
    private void showSearchDialog() {
        SearchDialog dialog = new SearchDialog(getActivity(), handler);
        SearchItem plate = new SearchItem("车牌号", null);
        SearchItem damCustomer = new SearchItem("接车人", null);
        SearchItem mainter = new SearchItem("维修人", null);
        List<SearchItem> items = new ArrayList<>();
        items.add(plate);
        items.add(damCustomer);
        items.add(mainter);
        dialog.setItems(items);
        dialog.show();
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.common_tab_viewpager, container);
        // 注入view和事件
        ViewUtils.inject(this, contentView);
        leftTab.setText("在厂(0)");
        rightTab.setText(" 出厂  ");
        leftText1.setVisibility(View.GONE);
        ViewUtil.showImg(rightImage1, R.drawable.search_sign);
        initTabs();
        rightTab.setOnCheckedChangeListener(new CarHistoryTabListener(this));
        // This delayed message goes to the shared handler. onDestroy removes it if it has not been
        // delivered yet.
        handler.sendEmptyMessageDelayed(R.id.leftTabText, 500);
        return contentView;
    }

    @Override
    protected void onLeftClick(View view) {
        returnBack();
    }

    @Override
    protected void showPopupMenu(View view) {
        showSearchDialog();
    }

    protected void showOrderHistory() {
        showFragment(new AllOrderHistoryMainFragment());

    }

    @Override
    protected int configCourseRes() {
        return R.string.AllCarOrderFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(R.id.leftTabText);
        }
    }
}
