/*
 * Storeroom dashboard. It sets the title, attaches an adapter over the shared statistics list, and
 * requests three stock metrics tagged with indexes 0 to 2. Each response is merged into the list
 * by StatisticalInter.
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
 * 库房驾驶舱
 */
public class StoreRoomManagerFragment extends BaseManagerFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.common_listview_trans_bg_gray_split,null);
        mListView = (ListView)view.findViewById(R.id.listview);
        // The adapter is set before any request is sent, so statisCall has a list and an adapter
        // to update.
        initView();
        // Each index is copied onto its parsed row and orders the row once the shared list is
        // sorted.
        addStatistical(HttpServerConfig.stock_money, 0);
        addStatistical(HttpServerConfig.dynamic_sales, 1);
        addStatistical(HttpServerConfig.part_return_rate, 2);
        return view;
    }

    private void initView(){
        middleTitle.setText("库房驾驶舱");
        mAdapter = new FinanceManagerAdapter(statisticals, handler);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int configCourseRes() {
        // Returns 0, whereas BossCenterMenuFragment returns a string resource id here.
        return 0;
    }
}
