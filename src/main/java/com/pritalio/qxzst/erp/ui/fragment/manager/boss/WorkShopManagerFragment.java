/*
 * Workshop dashboard. It sets the title, attaches an adapter over the shared statistics list, and
 * requests nine workshop metrics tagged with indexes 0 to 8. Each response is merged into the list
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
 * 车间驾驶舱
 */
public class WorkShopManagerFragment extends BaseManagerFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.common_listview_trans_bg_gray_split,null);
        mListView = (ListView)view.findViewById(R.id.listview);
        // The adapter must be in place before the first request, because a response can only be
        // shown through mAdapter and mListView.
        initView();
        // Indexes 0 to 8 are copied onto the parsed rows, so the rows are ordered by them once the
        // shared list is sorted, whatever the arrival order of the nine responses.
        addStatistical(HttpServerConfig.repair_rate, 0);
        addStatistical(HttpServerConfig.inrework, 1);
        addStatistical(HttpServerConfig.outrework, 2);
        addStatistical(HttpServerConfig.tech_inrework, 3);
        addStatistical(HttpServerConfig.tech_outrework, 4);
        addStatistical(HttpServerConfig.part_inrework, 5);
        addStatistical(HttpServerConfig.part_outrework, 6);
        addStatistical(HttpServerConfig.average, 7);
        addStatistical(HttpServerConfig.callsum, 8);
        return view;
    }

    private void initView(){
        middleTitle.setText("车间驾驶舱");
        mAdapter = new FinanceManagerAdapter(statisticals, handler);
        mListView.setAdapter(mAdapter);
    }
    @Override
    protected int configCourseRes() {
        // Returns 0, whereas BossCenterMenuFragment returns a string resource id here.
        return 0;
    }
}
