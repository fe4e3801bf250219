/*
 * Lists appointments waiting for audit as the first tab page and opens the detail screen for a
 * tapped row. onCreateView inflates and injects the view. initList attaches a new list and
 * adapter, enables pulling at both ends with AuditRefreshListener, and sends the first GET to
 * appoint/1. A row tap stores the chosen appointment in SessionStore and shows
 * AppointAuditDetailFragment, which reads it back under the same key.
 */
package com.pritalio.qxzst.ui.fragment.rec.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.app.session.SessionStore;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.ui.adapter.appoint.AuditAppointAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.List;

public class AppointAuditFragment extends TabMenuFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView resultListView;
    List<SpOwnerAppointResult> appointments;
    AuditAppointAdapter adapter;

    Integer pageIndex = 1;
    int pageSize = 30;

   /**
    * Sends only the path appoint/1, with no pageIndex or pageSize parameters, unlike the other
    * tabs. AuditLoadCallback receives this fragment and showMsg.
    */
   private void loadAppointments(final boolean showMsg) {
       showProgress();

       HttpClient.request(HttpRequest.HttpMethod.GET,
               requestKeys.APPOINT_BASE_URL + "appoint/" + 1, new AuditLoadCallback(AppointAuditFragment.this, showMsg));
   }

    private void initList() {
        resultListView.setLayoutAnimation(AnimationHelper.getListAnimation());

        appointments = new ArrayList<>();
        adapter = new AuditAppointAdapter(appointments);
        resultListView.setAdapter(adapter);

        resultListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setupRefreshView(resultListView);
        resultListView.setOnRefreshListener(new AuditRefreshListener(AppointAuditFragment.this));

        // The first load passes false as showMsg.
        loadAppointments(false);

    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list's refresh header takes position 0
        SpOwnerAppointResult curAppointment = appointments.get(position - 1);
        // The key appointObject must match the one AppointAuditDetailFragment reads, since the
        // object reaches that screen only through SessionStore.
        SessionStore.put("appointObject", curAppointment);
        // Each tap creates a fresh detail instance, with 1 passed through to showFragment.
        showFragment(new AppointAuditDetailFragment(), 1);
    }


    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appoint_audit, null);
        // Injection must come before initList, which uses resultListView.
        ViewUtils.inject(this, v);
        initList();
        return v;
    }

}
