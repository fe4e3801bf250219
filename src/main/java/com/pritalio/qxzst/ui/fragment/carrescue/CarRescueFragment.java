/*
 * Hosts a two-tab pager of rescue order lists. The tab titles and two CarRescueListFragment pages,
 * built with types 0 and 1, go together into a FragmentViewPagerAdapter, and the TabPageIndicator
 * is bound to the pager. The constructor argument picks which tab is selected at start.
 */
package com.pritalio.qxzst.ui.fragment.carrescue;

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
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class CarRescueFragment extends StockHeadFragment {

    private int initialTab;

    @ViewInject(R.id.menuVpi)
    TabPageIndicator pageIndicator;

    @ViewInject(R.id.menuVp)
    ViewPager viewPager;

    /**
     * The no-argument constructor leaves initialTab at 0, so the first tab is shown.
     */
    public CarRescueFragment(){}

    public CarRescueFragment(int initialTab) {
        this.initialTab = initialTab;
    }

    private void setupTeachBar() {
        List fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("救援审核");
        titles.add("确定救援");

        fragmentList.add(new CarRescueListFragment(0));
        fragmentList.add(new CarRescueListFragment(1));
        // The child fragment manager is used because the pages are nested inside this fragment.
        // Titles and fragments are paired by index.
        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragmentList, titles, getActivity()));
        pageIndicator.setViewPager(viewPager);
        // A value of 0 selects the review tab and 1 the confirm tab. Any other value leaves the
        // indicator on its default item.
        if (initialTab == 0) {
            pageIndicator.setCurrentItem(0);
        } else if (initialTab == 1) {
            pageIndicator.setCurrentItem(1);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.common_tab_viewpager, null);
        // Injection must come before setupTeachBar, which uses the injected viewPager and
        // pageIndicator.
        ViewUtils.inject(this, contentView);
        titleText.setText("救援列表");
        setupTeachBar();
        return contentView;
    }

    @Override
    protected int getCourseId() {
        return R.string.CarRescueFragment;
    }
}
