/*
 * Finance dashboard. It sets the title, attaches an adapter over the shared statistics list, then
 * requests four revenue metrics tagged with indexes 0 to 3. Responses reach the list through
 * BaseManagerFragment and StatisticalInter.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.boss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.manage.boss.FinanceManagerAdapter;

/**
 * 财务驾驶舱
 */
public class FinanceManagerFragment extends BaseManagerFragment {
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.common_listview_trans_bg_gray_split,null);
        mListView = (ListView)view.findViewById(R.id.listview);
        // initView runs before the requests so that mListView and mAdapter exist when statisCall
        // handles a response.
        initView();
        // Each index is copied onto the parsed row before the shared list is sorted.
        addStatistical(HttpServerConfig.revenue_total, 0);
        addStatistical(HttpServerConfig.revenue_manhour_rate, 1);//工时占比
        addStatistical(HttpServerConfig.revenue_part_rate, 2);//配件占比
        addStatistical(HttpServerConfig.revenue_meals_rate, 3);//套餐卡占比
        return view;
    }

    private void initView(){
        middleTitle.setText("财务驾驶舱");
        mAdapter = new FinanceManagerAdapter(statisticals, handler);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int configCourseRes() {
        // Returns 0, whereas BossCenterMenuFragment returns a string resource id here.
        return 0;
    }
}
