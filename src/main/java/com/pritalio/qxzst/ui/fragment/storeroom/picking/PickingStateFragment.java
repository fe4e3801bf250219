/*
 * Hosts the picking screen as a two-tab ViewPager, with normal picking first and normal return
 * second. The header is titled to match, and the tab given by initialTab is shown first. The left
 * header action goes back through the hosting BlankActivity.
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
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

/** 领料 */
public class PickingStateFragment extends StockHeadFragment {
    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;

    /**
     * Page index applied through setCurrentItem once the pager is bound; 0 opens normal picking
     * and 1 opens normal return.
     */
    private int initialTab = 0;

    public PickingStateFragment()
    {
    }

    public PickingStateFragment(int selectTab)
    {
        this.initialTab = selectTab;
    }

    private void initHead()
    {
        middleTitle.setText("领料");
        rightImage1.setVisibility(View.VISIBLE);
        ViewUtil.showImg(rightImage1, R.drawable.more_button_bule);
    }

    private void initTabs()
    {
        List<String> titles = new ArrayList<String>();
        List<Fragment> fragments = new ArrayList<Fragment>();

        // Titles are added in the same order as the fragments below, because the adapter pairs
        // them by index.
        titles.add("普通领料");
        titles.add("普通退料");

        PickingStateNormalFragment normalFragment = new PickingStateNormalFragment();
        fragments.add(normalFragment);

         PickingStateNormalReturnFragment returnFragment = new PickingStateNormalReturnFragment();
         fragments.add(returnFragment);

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
                getChildFragmentManager(), fragments, titles, getActivity());
        // The adapter is set before the indicator is bound, because the indicator rejects a pager
        // that has no adapter.
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setCurrentItem(initialTab);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.common_tab_viewpager, null);
        // Injection comes first, because the view fields used in initTabs stay null until this
        // call fills them.
        ViewUtils.inject(this, rootView);
        leftText1.setVisibility(View.GONE);
        initHead();
        initTabs();

        return rootView;
    }

    @Override
    protected void onLeftClick(View v)
    {
        // The cast requires the host to be a BlankActivity; any other host throws
        // ClassCastException here.
        BlankActivity activity = (BlankActivity) getActivity();
        activity.returnBack();
    }

    @Override
    protected int configCourseRes()
    {
        return R.string.PickingStateFragment;
    }
}
