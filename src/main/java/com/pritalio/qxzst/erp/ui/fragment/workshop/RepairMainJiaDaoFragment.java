/*
 * Shows a tabbed screen for the current order. It inflates a layout holding a TabLayout and a
 * ViewPager, binds both, and keeps the binding handle in the inherited mUnbinder field. It then
 * sets the header title to the plate number stored under "PLATE_NO"; the title is the only view
 * initView configures.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class RepairMainJiaDaoFragment extends ContainerHeadFragment{

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.t3_common_tablayout, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        middleTitle.setText(SPUtil.readSP("PLATE_NO"));

    }


    @Override
    protected int configCourseRes() {
        return 0;
    }
}
