/*
 * Hosts the owner's basic, payment and driving-licence fragments as three tabs. A
 * FragmentViewPagerAdapter under the child fragment manager backs a ViewPager linked to a
 * TabPageIndicator. The title is set to the plate number from BusinessOrderSingle.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.doc.ManBaseInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.ManDriveInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.ManPayInfoFragment;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class ManInfoMainFragment extends ProceduresHeadFragment {

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @ViewInject(R.id.menuVp)
    ViewPager menuPager;

    @ViewInject(R.id.menuVpi)
    TabPageIndicator menuIndicator;

    /**
     * Titles and fragments are parallel lists, so index 0 is basic info, 1 payment and 2 driving
     * licence. selectTab relies on this order.
     */
    private void initTabs() {
        List contentFrags = new ArrayList<>();
        List<String> sectionFrags = new ArrayList<>();
        sectionFrags.add("基本信息");
        sectionFrags.add("支付信息");
        sectionFrags.add("驾驶证");

        contentFrags.add(new ManBaseInfoFragment());
        contentFrags.add(new ManPayInfoFragment());
        contentFrags.add(new ManDriveInfoFragment());

        FragmentViewPagerAdapter tabAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), contentFrags, sectionFrags, getActivity());
        tabAdapter.selected = 0;
        menuPager.setAdapter(tabAdapter);
        menuIndicator.setViewPager(menuPager);
        // The page listener is given the fragment list and adapter, so it sees the same tab order.
        menuIndicator.setOnPageChangeListener(new TabPageChangeListener(this, contentFrags, tabAdapter));
        menuIndicator.setCurrentItem(0);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_tab_viewpager, container);
        ViewUtils.inject(this, view);

        middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
        initTabs();

        return view;
    }

    /**
     * Takes an index in the order built by initTabs, from 0 to 2.
     */
    public void selectTab(int index) {
        menuIndicator.setCurrentItem(index);
    }

}
