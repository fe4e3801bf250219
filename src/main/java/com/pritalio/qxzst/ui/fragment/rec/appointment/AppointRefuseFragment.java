/*
 * Lists refused appointments as a tab page with pull-to-refresh at both ends. onCreateView
 * inflates and injects the list view. initList then attaches a new list and RefuseAppointAdapter,
 * registers RefuseRefreshListener and sends the first load. That load is a GET to appoint/3 with
 * pageIndex and pageSize, and RefuseLoadCallback receives this fragment and the showMsg flag.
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
import com.pritalio.qxzst.ui.adapter.appoint.RefuseAppointAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointRefuseFragment extends TabMenuFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView resultListView;
    List<SpOwnerAppointAuditResult> refusedAppointments;
    RefuseAppointAdapter adapter;
    int pageIndex = 1;
    int pageSize = 30;

    /**
     * The defaults request page 1 with 30 rows, both sent as strings.
     */
    private void loadRefusedList(final boolean showMsg) {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);

        // This tab reads from the appoint path, as the pending-audit tab does with appoint/1,
        // while the overdue, not-arrived and arrived tabs use audit paths.
        HttpClient.request(HttpRequest.HttpMethod.GET,
                requestKeys.APPOINT_BASE_URL + "appoint/" + 3, params, new RefuseLoadCallback(AppointRefuseFragment.this, showMsg));
    }

    private void initList() {
        resultListView.setLayoutAnimation(AnimationHelper.getListAnimation());

        refusedAppointments = new ArrayList<>();
        adapter = new RefuseAppointAdapter(refusedAppointments);
        resultListView.setAdapter(adapter);

        resultListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setupRefreshView(resultListView);
        resultListView.setOnRefreshListener(new RefuseRefreshListener(AppointRefuseFragment.this));

        // The first request after inflation passes false as showMsg.
        loadRefusedList(false);
    }


    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appoint_refuse, container, false);
        // Injection comes before initList so that resultListView is bound when it is used.
        ViewUtils.inject(this, v);
        initList();
        return v;
    }

}
