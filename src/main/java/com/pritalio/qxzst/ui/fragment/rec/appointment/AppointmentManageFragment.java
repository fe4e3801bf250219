/*
 * Hosts the appointment tabs in a ViewPager with a TabPageIndicator strip. createContentView
 * inflates and injects the two views. setupTeachBar sets the title and calls toggleTeachBar, which
 * builds five tab fragments with five titles and links the adapter, pager and indicator.
 */
package com.pritalio.qxzst.ui.fragment.rec.appointment;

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
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class AppointmentManageFragment extends ContainerHeadFragment{
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;
    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;

    private void setupTeachBar() {
        titleText.setText("预约管理");
        toggleTeachBar();
    }

    /**
     * Titles and fragments are added in the same order, so index 0 pairs the first title with
     * AppointAuditFragment and index 4 pairs the last with AppointRefuseFragment. Reordering one
     * list without the other puts labels on the wrong pages.
     */
    private void toggleTeachBar() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add("待审核");
        titles.add("未到达");
        titles.add("已逾期");
        titles.add("已到达");
        titles.add("已拒绝");


        fragments.add(new AppointAuditFragment());
        fragments.add(new AppointNotArrivedFragment());
        fragments.add(new AppointAlreadyOverdueFragment());
        fragments.add(new AppointComeFragment());
        fragments.add(new AppointRefuseFragment());

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles, getActivity());
        viewPager.setAdapter(adapter);
        // Linked after the pager has its adapter, since TabPageIndicator requires an adapter on
        // the pager when setViewPager is called.
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appointment_manage, null);
        // Injection must come before setupTeachBar, which uses viewPager and tabIndicator.
        ViewUtils.inject(this, v);
        setupTeachBar();
        return v;
    }

    @Override
    protected int getCourseId() {
        return 0;
    }
}
