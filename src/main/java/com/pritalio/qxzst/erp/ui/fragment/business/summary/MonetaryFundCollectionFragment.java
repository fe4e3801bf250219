/*
 * Shows receipt details for one time range as two tabs, each a
 * MonetaryFundCollectionDetailsFragment. The range comes as epoch longs from the arguments;
 * without arguments, start and end are both the current day. init sets the range and then builds
 * the pager. The toolbar calendar action opens a date-range dialog, and its callback reuses the
 * tab fragments that setViewPager stored, so a range can only be applied after init has run.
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

public class MonetaryFundCollectionFragment extends ToolBarFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Range bounds as parsed by DateUtil; they go to each new tab and are replaced when the dialog
     * returns a range.
     */
    private long startTime;
    private long endTime;
    /**
     * Set in setViewPager; the dialog callback reads it to push a new range into the existing
     * tabs.
     */
    private List<TabLazyFragment> fragments;

    public MonetaryFundCollectionFragment() {

    }

    /**
     * The keys written here must match the ones init reads.
     */
    public static MonetaryFundCollectionFragment newInstance(long startTime, long endTime) {
        MonetaryFundCollectionFragment fragment = new MonetaryFundCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        setMiddleTitle("收款明细");
        // Without arguments, start and end are the same current-day value.
        if (getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        // This must come after the range is set, because the tabs get startTime and endTime when
        // they are created.
        setViewPager();
    }

    private void setViewPager() {
        List<String> titles = new ArrayList<>();
        // Replacing the list drops the old tab fragments, so later range updates only reach the
        // tabs built here.
        fragments = new ArrayList<>();
        titles.add("工单收款");
        titles.add("营业外收款");
        // Keep these in the same order as titles. Index 0 and 1 are both the type passed to the
        // detail fragment and the tab position.
        fragments.add(MonetaryFundCollectionDetailsFragment.newInstance(0, startTime, endTime));
        fragments.add(MonetaryFundCollectionDetailsFragment.newInstance(1, startTime, endTime));
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter, so titles must stay the same length as
        // fragments.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the calendar item in the toolbar, whatever was added before.
        menu.clear();
        inflater.inflate(R.menu.business_summary_calendar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calendar) {
            BussinessSummaryTimeSelectDialog dlg = new BussinessSummaryTimeSelectDialog(getHoldingActivity());
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object value) {
                    // If the callback gets null, the range is left as it was.
                    if (value != null) {
                        // Index 0 is the start and index 1 the end. Both are parsed with the
                        // dialog's own pattern, which differs from the one other fragments use.
                        String[] timeStrs = (String[]) value;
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
        // Every item, including the calendar one, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
