/*
 * Builds the audit centre screen: a header titled 审核中心 with its right view and first left image
 * hidden, over a TabLayout and ViewPager holding the pending, passed and rejected lists. initPage
 * pairs titles and fragments by index, gives both to T3FragmentAdapter and links tab and pager in
 * both directions.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.register;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核中心 首页
 */
public class RegisterManageFragment extends ContainerHeadFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.t3_common_tablayout, null);
        mUnbinder = ButterKnife.bind(this, v);
        middleTitle.setText("审核中心");
        headRightView.setVisibility(View.GONE);
        leftImage1.setVisibility(View.GONE);
        initPage();
        return v;
    }

    private void initPage() {
        // Both lists must keep the same order and length, since the loop adds one tab per title
        // and the adapter pairs title i with fragment i.
        List<TabMenuFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("审核通过");
        titles.add("审核拒绝");
        fragments.add(new PendingAuditFragment());
        fragments.add(new AuditPassFragment());
        fragments.add(new AuditRejectFragment());
        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager to that position, while the page-change listener added
        // below moves the tab selection when the user swipes.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
            }
        });

        // With three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not rebuild a list's view and rerun its initView and first-page request.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }


    @Override
    protected int configCourseRes() {
        return 0;
    }
}
