/*
 * Builds a two-tab rescue list screen by attaching a TabLayout to a ViewPager. The pager's adapter
 * holds two CarRescueListFragment pages, created with rescue types 0 and 1, and the constructor's
 * type picks the page shown first. View fields are bound both in onNewCreateView, against the
 * inflated tab layout, and in onCreateView, against the root view the superclass returns.
 */
package com.pritalio.qxzst.erp.ui.fragment.carrescue;

import android.annotation.SuppressLint;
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

public class CarRescueFragment extends ContainerHeadFragment{
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Chooses the starting page: 0 selects the first tab and 1 the second. The no-argument
     * constructor leaves it at 0, and any other value leaves the pager on its default page.
     */
    private int type;
    public CarRescueFragment() {}
    @SuppressLint("ValidFragment")
    public CarRescueFragment(int type){
        this.type = type;
    }
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_tablayout,null);
        ButterKnife.bind(this, view);
        middleTitle.setText("救援列表");
        // initPage must run after ButterKnife.bind, because it uses mViewPager and mTabLayout.
        initPage();

        return view;
    }

    private void initPage(){
        List<TabMenuFragment> mFragments = new ArrayList<>();
        // Titles and fragments are matched by index, so mTitles.get(i) labels mFragments.get(i).
        List<String> mTitles = new ArrayList<String>();
        mTitles.add("救援审核");
        mTitles.add("确定救援");
        mFragments.add(new CarRescueListFragment(0));
        mFragments.add(new CarRescueListFragment(1));
        // The adapter uses the activity's support FragmentManager and receives both lists built
        // above.
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(),mFragments,mTitles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager takes its tab labels from the adapter's titles, so it has to run
        // after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        if(type == 0){
            mViewPager.setCurrentItem(0);
        }else if(type ==1){
            mViewPager.setCurrentItem(1);
        }
    }


    @Override
    protected int configCourseRes() {
        return R.string.CarRescueFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again against the superclass root, so the @BindView fields resolve in whichever
        // view tree contains them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
