/*
 * Hosts two tabs of stock records, outgoing and incoming, each backed by a
 * T3OutOfStorageDetailFragment built with its own type. initPage runs after the views are bound in
 * onNewCreateView. It builds the titles and fragments in the same order, so tab position i matches
 * fragment i. Selecting a tab moves the pager, and swiping a page moves the tab selection, so
 * either control keeps the other in step.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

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
import com.pritalio.qxzst.erp.ui.dialog.common.DateTimePickerDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库详情
 */
public class T3OutOfStorageFragment extends ContainerHeadFragment {
    @BindView(R.id.tabLayout) TabLayout mTabLayout;
    @BindView(R.id.viewPager) ViewPager mViewPager;

    List<TabMenuFragment> fragments;
    int index = 0;

    @Override protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_tablayout, null);
        mUnbinder = ButterKnife.bind(this, view);
        initTitleView();
        initPage();
        return view;
    }

    private void initPage() {
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("出库");
        titles.add("入库");

        // Type 3 backs the 出库 tab and type 0 backs the 入库 tab; this order must match the titles
        // list above.
        fragments.add(new T3OutOfStorageDetailFragment(3));
        fragments.add(new T3OutOfStorageDetailFragment(0));

        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter =
                new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments,
                        titles);
        mViewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
            }
        });
        // A limit of 3 covers both pages, so switching tabs does not destroy either fragment and
        // each keeps its loaded list.
        mViewPager.setOffscreenPageLimit(3);
        //TabLayout跟ViewPager绑定
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    private void initTitleView() {
        middleTitle.setText("出入库记录");
        leftImage1.setVisibility(View.GONE);
    }

    class ClickListener implements View.OnClickListener {
        @Override public void onClick(View view) {
            DateTimePickerDialog dateTimePicKDialog =
                    new DateTimePickerDialog(getActivity());
            Bundle data = new Bundle();
            switch (view.getId()) {
                default:
                    // Passes an empty Bundle to the fragment at index; the detail fragment's
                    // updateFragmentUI ignores it and returns false.
                    fragments.get(index).updateFragmentUI(data);
                    break;
            }
        }
    }

    @Override protected int configCourseRes() {
        return 0;
    }
}
