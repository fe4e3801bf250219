/*
 * Hosts the material warehousing screen: a titled header over a two-page tab strip, pending and
 * stored, each page a MaterialPutHouseDetailFragment for type 1 or 2.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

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

public class MaterialPutHouseFragment extends StockHeadFragment {

    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator ;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager ;


    @Override
    protected int configCourseRes() {
        return R.string.MaterialPutHouseFragment;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_tab_viewpager, null);
        // Inject the views first; initHead uses viewPager and tabIndicator.
        ViewUtils.inject(this, view);
        initHead();
        return view;
    }

    private void initHead() {
        middleTitle.setText("材料入库");
        initTabs();
    }

    private void initTabs() {
        List fragments = new ArrayList<>();
        List<String> tittles = new ArrayList<>();
        tittles.add("待入库");
        tittles.add("已入库");
        // Fragment order must match title order: index 0 pairs the pending title with type 1, and
        // index 1 pairs the stored title with type 2.
        fragments.add(new MaterialPutHouseDetailFragment(1));
        fragments.add(new MaterialPutHouseDetailFragment(2));
        // The child fragment manager is used because the pages live inside this fragment.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, tittles, getActivity());
        viewPager.setAdapter(adapter);
        // The indicator is bound after the pager has its adapter, since it builds its tabs from
        // that adapter's titles.
        tabIndicator.setViewPager(viewPager);
    }
}
