/*
 * Hosts the two part-change forms as tabs: one for material with no stock and one for material
 * with stock. createContentView inflates and injects the layout and sets the title. toggleTeachBar
 * then builds the tab adapter from the titles and fragments and binds the indicator to the pager.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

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

/**
 * 换件
 */
public class ChangeMaterialFragment extends StockHeadFragment {
    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;
    private Integer tabIndex = 0;

    @Override
    protected int getPageNameRes() {
        // Returns 0, so no page name resource id is supplied.
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stock_change_material, null);
        ViewUtils.inject(this, rootView);

        setupTeachBar();
        toggleTeachBar();
        return rootView;
    }

    private void setupTeachBar() {
        titleText.setText("换件");
    }

    /**
     * 加载选项卡
     */
    private void toggleTeachBar() {
        List<String> titles = new ArrayList<String>();
        List fragments = new ArrayList();

        titles.add("材料没库存");
        titles.add("材料有库存");

        // Fragment order matches the titles by index: the no-stock form is first and the in-stock
        // form second.
        fragments.add(new ChangeMaterialFollowInFragment());
        fragments.add(new ChangeMaterialHouseFragment());

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles, getActivity());
        viewPager.setAdapter(adapter);

        // Bound after setAdapter, because the indicator reads the pager's adapter when it is
        // bound.
        tabIndicator.setViewPager(viewPager);
    }
}
