/*
 * Hosts two tabs of payment details over a shared date range. Tab 0 holds a details fragment of
 * type 0 and tab 1 one of type 1, and both are built from the range given to newInstance, or from
 * today when no range is given. The toolbar's calendar item opens a time-select dialog. Its
 * callback parses the two chosen strings into startTime and endTime, then hands these together
 * with the raw strings to TabLazyFragment.putRange over the fragments list.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MonetaryFundPaymentFragment extends ToolBarFragment{
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The order matches the tab titles: index 0 is type 0 and index 1 is type 1.
     */
    private List<TabLazyFragment> fragments;
    private long startTime, endTime;

    public static MonetaryFundPaymentFragment newInstance(long startTime,long endTime) {
        MonetaryFundPaymentFragment fragment = new MonetaryFundPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime",startTime);
        bundle.putLong("endTime",endTime);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        setMiddleTitle("付款明细");
        // When there are no arguments, both bounds fall back to today, using the same parsing as
        // the details fragment.
        if(getArguments() != null){
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        }else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
        }
        setViewPager();
    }

    /**
     * Titles and fragments must be added in the same order, since the adapter pairs them by
     * position.
     */
    private void setViewPager() {
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("入库付款");
        titles.add("营业外付款");
        fragments.add(MonetaryFundPaymentDetailsFragment.newInstance(0,startTime,endTime));
        fragments.add(MonetaryFundPaymentDetailsFragment.newInstance(1,startTime,endTime));
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener());
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared first so that only the calendar menu is shown while this fragment is
        // active.
        menu.clear();
        inflater.inflate(R.menu.business_summary_calendar, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items skip the dialog and go straight to super.
        if (item.getItemId() == R.id.action_calendar) {
            BussinessSummaryTimeSelectDialog dlg = new BussinessSummaryTimeSelectDialog(getHoldingActivity());
            dlg.setCallBack(new CallBackInterface() {

                @Override
                public Object callBack(Object obj) {
                    // A null result leaves the range and the tabs unchanged.
                    if(obj !=null){
                        String[] timeStrs = (String[]) obj;
                        // The range is kept here for a rebuilt pager, and goes to every tab.
                        startTime = DateUtil.getLongtime(timeStrs[0], "yyyy年MM月dd日");
                        endTime = DateUtil.getLongtime(timeStrs[1], "yyyy年MM月dd日");
                        TabLazyFragment.putRange(fragments, startTime, endTime, timeStrs);
                    }
                    return null;
                }
            });
            dlg.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
