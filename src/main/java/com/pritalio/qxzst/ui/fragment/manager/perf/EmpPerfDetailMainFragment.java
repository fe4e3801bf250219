/*
 * Hosts one employee's performance detail as three swipeable tabs for sale, repair and check
 * performance, with a date range bar and the employee's name in the title. After the layout is
 * injected, initTabs builds the tab fragments and the pager. The title and date fields are then
 * filled from the shared ErpMap values empName, startDate and endDate.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.DateTimePicker;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class EmpPerfDetailMainFragment extends ContainerHeadFragment {
    @ViewInject(R.id.menuVpi)
    TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    ViewPager viewPager;
    @ViewInject(R.id.bottomLayout)
    ViewGroup bottomLayout;
    
    @ViewInject(R.id.startDate)
    TextView startDateView;
    @ViewInject(R.id.endDate)
    TextView endDateView;
    
    List<TabMenuFragment> tabFragments;
    
    CallBackInterface dateSelectListener = new EmpPerfDateListener(this);
  
    private void initTabs() {
		tabFragments = new ArrayList<TabMenuFragment>();
	        	
		List<String> titles = new ArrayList<String>();
		titles.add("销售绩效");
		titles.add("施工绩效");
		titles.add("检查绩效");

		// Each tab gets bottomLayout, which it hands to the scroll-hide helper for its list. Keep
		// the order of these adds in step with titles, which go to the adapter alongside this
		// list.
		tabFragments.add(new SalePerfDetailFragment(bottomLayout));// 销售绩效
		tabFragments.add(new ReapirPerfDetailFragment(bottomLayout));// 施工绩效
		tabFragments.add(new CheckPerfDetailFragment(bottomLayout));// 检查绩效

		FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(),
				tabFragments, titles,getActivity());
		// The adapter's selected index and the indicator both start at 0, so the sale tab is shown
		// first.
		adapter.selected=0;
		viewPager.setAdapter(adapter);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new EmpPerfTabChangeListener(this,adapter));
		tabIndicator.setCurrentItem(0);

	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.manange_perf_emp_detail, container);
        // Injection must come before initTabs, which uses viewPager, tabIndicator and
        // bottomLayout.
        ViewUtils.inject(this, contentView);
        
        initTabs();
        
        String startDate = ErpMap.getValue("startDate", false)+"";
		String endDate = ErpMap.getValue("endDate", false)+"";
		String empName = ErpMap.getValue("empName", false)+"";
		
		middleTitle.setText(empName);
		startDateView.setText(startDate);
		endDateView.setText(endDate);
       
        return contentView;
	}

    @OnClick({R.id.startDate,R.id.endDate})
    public void onViewClicked(View v) {
        switch (v.getId()) {
        // Both date fields open the same kind of picker with one shared listener. setTargetView
        // binds the picker to the field that was tapped, and rootView anchors the popup.
        case R.id.startDate:{
        	DateTimePicker picker = new DateTimePicker("起止时间",dateSelectListener);
        	picker.setTargetView(startDateView);
        	picker.showAt(rootView);
            break;
        }case R.id.endDate:{
        	DateTimePicker picker = new DateTimePicker("起止时间",dateSelectListener);
        	picker.setTargetView(endDateView);
        	picker.showAt(rootView);
            break;
        }
        }
    }

	@Override
	protected int configCourseRes() {
		// Returns 0, whereas PerfManageFragment returns a string resource id here.
		return 0;
	}
}
