/*
 * Lists appointments that have arrived, as a tab page with pull-to-refresh at both ends.
 * onCreateView inflates and injects the view. initList then attaches a new list and
 * ComeAppointAdapter, registers ComeRefreshListener and sends the first request. That request is a
 * GET to audit/2 with pageIndex and pageSize, and ComeLoadCallback receives this fragment and the
 * showMsg flag.
 */
package com.pritalio.qxzst.ui.fragment.rec.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.ui.adapter.appoint.ComeAppointAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointComeFragment extends TabMenuFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView resultListView;
    List<SpOwnerAppointAuditResult> comeAppointments;
    ComeAppointAdapter adapter;
    int pageIndex = 1;
    int pageSize = 30;

    /**
     * Uses the path audit/2 with no isExpired parameter, unlike the audit/1 tabs. The defaults ask
     * for page 1 with 30 rows.
     */
    private void loadComeList(final boolean showMsg) {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);

        HttpClient.request(HttpRequest.HttpMethod.GET,
                requestKeys.APPOINT_BASE_URL + "audit/" + 2, params, new ComeLoadCallback(AppointComeFragment.this, showMsg));
    }

    private void initList() {
        resultListView.setLayoutAnimation(AnimationHelper.getListAnimation());

        comeAppointments = new ArrayList<>();
        adapter = new ComeAppointAdapter(comeAppointments);
        resultListView.setAdapter(adapter);

        resultListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setupRefreshView(resultListView);
        resultListView.setOnRefreshListener(new ComeRefreshListener(AppointComeFragment.this));

        // The first request after view creation passes false as showMsg.
        loadComeList(false);
    }


    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appoint_come, container, false);
        // Injection must come before initList, which reads resultListView.
        ViewUtils.inject(this, v);
        initList();
        return v;
    }

}
