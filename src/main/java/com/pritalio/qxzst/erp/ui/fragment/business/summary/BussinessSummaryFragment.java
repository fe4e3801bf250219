/*
 * Hosts eight summary pages in a tab bar over a view pager, all sharing one date range. The range
 * is read from ACache, or defaults to today, and is shown as the toolbar title. The toolbar
 * calendar item opens a dialog whose result is cached, retitles the bar, and is pushed to the
 * current page. Selecting a tab caches its position and pushes the same range to that page, so
 * pages that were not current receive the new dates when they are opened.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BussinessSummaryFragment extends ToolBarFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Index matches both the titles list and the tab position, so position pos always refers to
     * the same page.
     */
    private List<TabFragment> fragments;
    private int mCurPos = 0;
    private String beginDate;
    private  String endDate;
    private String format="yyyy.MM.dd";
    /**
     * Single array holding the begin and end dates in dotted form. The same instance is updated in
     * place and handed to every page on each update.
     */
    private String[] times=new String[2];


    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @Override
    public void init() {
        // A missing or empty cached date falls back to today, formatted in the dotted pattern.
        beginDate=ACache.get(getHoldingActivity()).getAsString("beginDate");
        if (TextUtils.isEmpty(beginDate)){
            beginDate=DateUtil.getDateTime(DateUtil.getCurrentDateTime(),format);
        }
        endDate=ACache.get(getHoldingActivity()).getAsString("endDate");
        if (TextUtils.isEmpty(endDate)){
            endDate=DateUtil.getDateTime(DateUtil.getCurrentDateTime(),format);
        }

        times[0]=beginDate;
        times[1]=endDate;
        setShowTitleTime();
        setViewPager();
    }

    /**
     * Title has the form "beginDate-endDate", using the dotted strings.
     */
    private void setShowTitleTime(){
        setMiddleTitle(beginDate+"-"+endDate);
    }

    private void setViewPager() {
        // Scrollable mode lets all eight titles fit on narrow screens.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("总计");
        titles.add("货币资金");
        titles.add("预收款统计");
        titles.add("应收应付");
        titles.add("营收统计");
        titles.add("车间统计");
        titles.add("库存统计");
        titles.add("客户统计");

        // Order must match the titles above. Each page receives the starting range through its
        // arguments.
        fragments.add(TotalFragment.newInstance(beginDate,endDate));
        fragments.add(MonetaryFundFragment.newInstance(beginDate,endDate));
        fragments.add(AdvancePaymentFragment.newInstance(beginDate,endDate));
        fragments.add(AccruedFragment.newInstance(beginDate,endDate));
        fragments.add(OperationIncomeFragment.newInstance(beginDate,endDate));
        fragments.add(WorkshopStatisticsFragment.newInstance(beginDate,endDate));
        fragments.add(StockStatisticsFragment.newInstance(beginDate,endDate));
        fragments.add(CustomerStatisticsFragment.newInstance(beginDate,endDate));

        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(fragments.size()); // every page kept, none built again with its first dates
        mTabLayout.setupWithViewPager(mViewPager);

        // Each selection caches the position for an hour under "businessPos", then asks the
        // selected page to reload with the shared range.
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mCurPos = pos;
                ACache.get(getHoldingActivity()).put("businessPos",pos+"",60*60);
                fragments.get(pos).updateFragmentUI(times);
            }
        });
        // Restores the last tab from the cache, falling back to the first tab when nothing is
        // cached.
        String businessPos = ACache.get(getHoldingActivity()).getAsString("businessPos");
        if (!TextUtils.isEmpty(businessPos)){
            mCurPos =  Integer.parseInt(businessPos);
        }else{
            mCurPos = 0;
        }
        mViewPager.setCurrentItem(mCurPos);

    }

    @Override
    public void onCreateCustomToolBar(Toolbar toolbar) {
        super.onCreateCustomToolBar(toolbar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by other fragments, so only the calendar menu is shown.
        menu.clear();
        inflater.inflate(R.menu.business_summary_calendar,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calendar) {
            BussinessSummaryTimeSelectDialog dlg=new BussinessSummaryTimeSelectDialog(getHoldingActivity());
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    if (obj != null) {
                        String[] timeStrs = (String[]) obj;
                        // Dialog strings carry 年, 月 and 日 markers. For example, "Y年M月D日" becomes
                        // "Y.M.D", which matches the dotted pattern the pages parse.
                        beginDate=timeStrs[0].replace("年",".").replace("月",".").replace("日","");
                        endDate=timeStrs[1].replace("年",".").replace("月",".").replace("日","");
                        ACache.get(getHoldingActivity()).put("beginDate",beginDate,60*60);//60*60保存时间一小时
                        ACache.get(getHoldingActivity()).put("endDate",endDate,60*60);//60*60保存时间一小时
                        setShowTitleTime();
                        times[0] = beginDate;
                        times[1] = endDate;
                        // Only the current page reloads now. Other pages read the updated shared
                        // array the next time their tab is selected.
                        fragments.get(mCurPos).updateFragmentUI(times);
                    }
                    return null;
                }
            });
            dlg.show();
        }
        // The base class still receives every item, including the calendar item.
        return super.onOptionsItemSelected(item);
    }

}
