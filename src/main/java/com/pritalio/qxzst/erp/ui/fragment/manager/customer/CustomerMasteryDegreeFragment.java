/*
 * Shows five scrollable tabs, each holding a distribution map page, in a ViewPager. The selected
 * tab is remembered across instances through the shared ErpMap key currPage. initView reads the
 * saved position before wiring the tabs. It records each later tab selection and finally restores
 * the saved page, or the first page when nothing is saved.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.customer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户掌握分析
 */
public class CustomerMasteryDegreeFragment extends ContainerHeadFragment {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected View onNewCreateView(LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_tablayout, container);
        ButterKnife.bind(this, view);
        middleTitle.setText("客户掌握度分析");
        initView();
        return view;
    }


    private void initView(){
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in the same order, so index i of each list describes one
        // tab.
        List<TabMenuFragment> fragments = new ArrayList<>();
        titles.add("客户分布");
        titles.add("车辆分布");
        titles.add("会员分布");
        titles.add("新增客户分布");
        titles.add("流失客户分布");

        // Read before the tab listener below is installed, because that listener writes the same
        // key.
        Integer currPage = (Integer)ErpMap.getValue("currPage");
        fragments.add(new CustomerDistributeFragment());
        fragments.add(new CarDistributeFragment());
        fragments.add(new MemberDistributeFragment());
        fragments.add(new NewCustomerDistributeFragment());
        fragments.add(new LossCustomerDistributeFragment());
        // Pages are hosted by the activity's fragment manager rather than a child manager of this
        // fragment.
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Calls super first so TabLayoutChangeListener's own handling still runs, then
                // saves the position.
                super.onTabSelected(tab);
                ErpMap.putValue("currPage", tab.getPosition());
            }
        });

        // A saved value is a tab index from 0 to 4; for example, 1 reopens the car distribution
        // tab.
        if(currPage==null){
            mViewPager.setCurrentItem(0);
        }else {
            mViewPager.setCurrentItem(currPage);
        }

    }


    @Override
    protected int configCourseRes() {
        return 0;
    }
}
