/*
 * Shows one employee's performance for a date range: the total amount at the top and four tabs of
 * T3PerfSalesFragment, for sales, construction, inspection and card sales. init reads startDate
 * and endDate from ErpMap, builds the tabs, then requests the total through addHttpReqNoLoad. The
 * result arrives in onReqSuccess and is written to mTxtPerfTotal. The calendar icon opens a range
 * dialog. Its callback stores the new dates back in ErpMap, fetches the total again, and passes
 * the dialog's Bundle to the tab that is showing. pos tracks that tab for this purpose.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.perf;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3CalendarSelectStartAndEndDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 员工个人的绩效Fragment
 */
public class T3PerfEmpFragment extends ContainerFragment {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.txt_perfTotal)
    TextView mTxtPerfTotal;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String startDate, endDate;
    /**
     * The selected tab index, kept current by the tab listener so the date callback updates the
     * visible child.
     */
    private int pos = 0;
    private List<TabMenuFragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_perf_emp, null);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        //获取出要查询的日期范围
        startDate = (String) ErpMap.getValue("startDate", false);
        // Both dates must already be in ErpMap; other screens can read the same entries after the
        // dialog changes them.
        endDate = (String) ErpMap.getValue("endDate", false);
        initTabLayout();
        fetchEmpTotalPerf();
    }

    //获取员工绩效总额
    private void fetchEmpTotalPerf() {
        // empId must be stored in ErpMap as an Integer; a missing entry makes this unboxing throw
        // a NullPointerException.
        int empId = (Integer) ErpMap.getValue("empId", false);
        HashMap<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("empId", empId + "");
        // This is the only request the fragment sends, so onReqSuccess treats every response as
        // the total.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.EMP_PERF + "/total", map, null);
    }

    private void initTabLayout() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置Tab样式
        List<String> mTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        mTitles.add("销售绩效");
        mTitles.add("施工绩效");
        mTitles.add("检查绩效");
        mTitles.add("售卡绩效");

        int len = mTitles.size();
        for (int i = 0; i < len; i++)
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(i)));

        // Constructor arguments 1 to 4 line up by index with the four titles above.
        fragments.add(new T3PerfSalesFragment(1));
        fragments.add(new T3PerfSalesFragment(2));
        fragments.add(new T3PerfSalesFragment(3));
        fragments.add(new T3PerfSalesFragment(4));

        T3FragmentAdapter mAdapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                mViewPager.setCurrentItem(tab.getPosition());
                pos = tab.getPosition();
                // Passing null asks the newly selected child to refresh with its current settings,
                // without a new date range.
                fragments.get(pos).updateFragmentUI(null);
            }
        });
        // With four pages and a limit of three on each side, every tab stays loaded once the pager
        // has laid them out.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is treated as a string. Square brackets are stripped, so "[1234.50]" shows
        // as "1234.50"; a null response shows "0.00".
        String str = (String) response;
        if (str != null)
            str = str.replace("[", "").replace("]", "");
        else
            str = "0.00";
        mTxtPerfTotal.setText(str);
        return true;
    }

    @OnClick({R.id.img_back, R.id.img_rili})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnBack();
                break;
            case R.id.img_rili:
                T3CalendarSelectStartAndEndDialog dialog = new T3CalendarSelectStartAndEndDialog();
                dialog.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // The dialog returns a Bundle with start_date and end_date. The same
                        // Bundle goes to the current child so it can use the new range.
                        Bundle bundle = (Bundle) obj;
                        startDate = bundle.getString("start_date");
                        endDate = bundle.getString("end_date");
                        ErpMap.putValue("startDate", startDate);
                        ErpMap.putValue("endDate", endDate);
                        // The total is fetched again with the updated fields, so the header
                        // matches the new range.
                        fetchEmpTotalPerf();
                        fragments.get(pos).updateFragmentUI(bundle);
                        return null;
                    }
                });
                if (dialog.isShowing()) {
                    dialog.dismiss();
                } else {
                    dialog.show();
                }
                break;
        }
    }
}
