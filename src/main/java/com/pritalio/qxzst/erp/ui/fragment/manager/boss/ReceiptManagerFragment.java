/*
 * Reception dashboard. It sets the title, attaches an adapter over the shared statistics list, and
 * requests eight metrics tagged with indexes 0 to 7. Each response is merged into the list by
 * StatisticalInter.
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
 * 前台驾驶舱
 */
public class ReceiptManagerFragment extends BaseManagerFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.common_listview_trans_bg_gray_split,null);
        mListView = (ListView)view.findViewById(R.id.listview);
        // The adapter must exist before any request goes out, because statisCall uses mAdapter and
        // mListView.
        initView();
        // Each index travels with its request and is copied onto the parsed row before the shared
        // list is sorted, so the display order does not depend on the order in which responses
        // arrive.
        addStatistical(HttpServerConfig.punctual, 0);
        addStatistical(HttpServerConfig.appoint_rate, 1);
        addStatistical(HttpServerConfig.normal_appoint_rate, 2);
        addStatistical(HttpServerConfig.in_count, 3);
        addStatistical(HttpServerConfig.owner_vip, 4);
        addStatistical(HttpServerConfig.cust_churn_rate, 5);
        addStatistical(HttpServerConfig.owner_new, 6);
        addStatistical(HttpServerConfig.cancel_rate, 7);
        return view;
    }

    private void initView(){
        middleTitle.setText("前台驾驶舱");
        mAdapter = new FinanceManagerAdapter(statisticals, handler);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int configCourseRes() {
        // Returns 0, whereas BossCenterMenuFragment returns a string resource id here.
        return 0;
    }
}
