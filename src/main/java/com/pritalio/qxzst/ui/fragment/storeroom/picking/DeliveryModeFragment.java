/*
 * Builds the outbound-mode screen as a ViewPager of delivery tabs, with the set of tabs chosen by
 * the backType value cached in ErpMap. For the rescue source it shows one storage tab and hides
 * the indicator. For the normal source it shows storage, purchase-order and follow-in tabs. The
 * header title follows the same choice, and initialTab picks the page shown first.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

/** 交付方式 */
public class DeliveryModeFragment extends StockHeadFragment {
    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;

    /**
     * Index of the tab opened first, applied after the adapter is set in initTabs.
     */
    private int initialTab = 0;

    public DeliveryModeFragment()
    {
    }

    public DeliveryModeFragment(int selectTab)
    {
        this.initialTab = selectTab;
    }

    private void initHead()
    {
        rightImage1.setVisibility(View.VISIBLE);
        ViewUtil.showImg(rightImage1, R.drawable.more_button_bule);
    }

    /**
     * 依据来源状态切换列表标签
     */
    private void initTabs()
    {
        String state = (String) ErpMap.getValue("backType", false);
        // titles and fragments must stay the same length and order, because the adapter pairs them
        // by index; for a backType that matches neither case both stay empty and the pager has no
        // pages.
        List<String> titles = new ArrayList<String>();
        List<Fragment> fragments = new ArrayList<Fragment>();

        if ("PickingStateRescueFragment".equals(state))
        {
            middleTitle.setText("出库");

            // An empty title keeps one title per page even though the indicator is hidden.
            titles.add("");

            tabIndicator.setVisibility(View.GONE);

            DeliveryStorageFragment storageFragment = new DeliveryStorageFragment();
            fragments.add(storageFragment);
        }
        else if ("PickingStateNormalFragment".equals(state))
        {
            tabIndicator.setVisibility(View.VISIBLE);
            middleTitle.setText("出库方式");

            titles.add("库存出库");
            titles.add("采购单出库");
            titles.add("随进随出");

            DeliveryStorageFragment storageFragment = new DeliveryStorageFragment();
            fragments.add(storageFragment);

            DeliveryPurchaseOrderFragment deliveryPurchaseOrderFragment = new DeliveryPurchaseOrderFragment();
            fragments.add(deliveryPurchaseOrderFragment);

            DeliveryFollowInFragment followInFragment = new DeliveryFollowInFragment();
            fragments.add(followInFragment);
        }

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
                getChildFragmentManager(), fragments, titles, getActivity());
        // The adapter is set before the indicator is bound, because TabPageIndicator.setViewPager
        // rejects a pager without an adapter; setCurrentItem then moves both to initialTab, so for
        // example 2 opens the follow-in tab in the normal case.
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setCurrentItem(initialTab);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.common_tab_viewpager, null);
        ViewUtils.inject(this, rootView);
        initHead();
        initTabs();

        return rootView;
    }

    @Override
    protected int configCourseRes()
    {
        return R.string.delivery_mode;
    }

}
