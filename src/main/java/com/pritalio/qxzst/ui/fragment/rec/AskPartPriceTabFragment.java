/*
 * Shows inquiry lists in two swipeable tabs, pending and confirmed, and each tab is an
 * OrderAskPriceListFragment built with the matching CarConfig status. createContentView inflates
 * and injects the layout, sets the title and then builds the pager, because the pager setup uses
 * the injected views. A TabChangeListener receives page changes together with the fragment list
 * and the adapter.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.app.config.CarConfig;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class AskPartPriceTabFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.menuVpi)
    TabPageIndicator tabIndicator;

    @ViewInject(R.id.menuVp)
    ViewPager viewPager;

    private void setupTeachBar() {

        // Fragments and titles are paired by index: index 0 is the pending list and index 1 is the
        // confirmed list. Both lists must stay the same length and in the same order.
        List fragments = new ArrayList();
        List<String> titles = new ArrayList<String>();
        titles.add("待询价");
        titles.add("已确认");
        fragments.add(new OrderAskPriceListFragment(CarConfig.INQUIRY_PENDING));
        fragments.add(new OrderAskPriceListFragment(CarConfig.INQUIRY_CONFIRMED));

        FragmentViewPagerAdapter fragmentAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles, getActivity());
        // This starting index matches the tab selected by setCurrentItem(0) below.
        fragmentAdapter.selectedIndex = 0;
        viewPager.setAdapter(fragmentAdapter);
        // The adapter must already be set, because TabPageIndicator rejects a ViewPager that has
        // no adapter.
        tabIndicator.setViewPager(viewPager);
        // The listener is set on the indicator because the indicator registers itself as the
        // pager's page-change listener and passes page events on.
        tabIndicator.setOnPageChangeListener(new TabChangeListener(this, fragments, fragmentAdapter));
        tabIndicator.setCurrentItem(0);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null root, inflate attaches the layout to container and returns container, so
        // injection searches the container's tree.
        View view = inflater.inflate(R.layout.common_tab_viewpager, container);
        ViewUtils.inject(this, view);
        titleText.setText("询价单");
        setupTeachBar();
        return view;
    }

    @Override
    protected int getCourseId() {
        return R.string.AskPartPriceTab;
    }

}
