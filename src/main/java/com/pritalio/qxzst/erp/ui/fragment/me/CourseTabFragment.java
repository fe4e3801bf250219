/*
 * Tutorial screen that hosts five CourseListFragment pages in a ViewPager, with TabLayout tabs
 * above it. The inherited header shows the title 教程列表, and its left image is hidden. initPage
 * builds two parallel lists, tab titles and pages, and passes both to T3FragmentAdapter. The
 * TabLayout is then linked to the pager so that tapping a tab and swiping stay in step.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseTabFragment extends ContainerHeadFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_tablayout, null);
        // Bind before initView, because initPage uses mViewPager and mTabLayout.
        mUnbinder = ButterKnife.bind(this, view);

        middleTitle.setText("教程列表");

        initView();

        return view;
    }

    private void initView() {
        leftImage1.setVisibility(View.GONE);
        initPage();
    }

    //初始化主页
    private void initPage() {
        // The two lists are parallel: the title at index i labels the fragment at index i. The
        // department codes 5, 1, 2, 3, 4 therefore line up with 总经理, 前台, 车间, 库房, 财务. Reordering
        // one list without the other gives tabs the wrong labels.
        final List<TabMenuFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("总经理");
        titles.add("前台");
        titles.add("车间");
        titles.add("库房");
        titles.add("财务");
        fragments.add(new CourseListFragment(5));
        fragments.add(new CourseListFragment(1));
        fragments.add(new CourseListFragment(2));
        fragments.add(new CourseListFragment(3));
        fragments.add(new CourseListFragment(4));


        T3FragmentAdapter pagerAdapter =
            new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        //将TabLayout与ViewPager绑定在一起
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps up to 3 pages on each side of the current one alive. From page 0, pages 1 to 3 are
        // kept and page 4 may be destroyed; from page 2, all four other pages are kept.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

}
