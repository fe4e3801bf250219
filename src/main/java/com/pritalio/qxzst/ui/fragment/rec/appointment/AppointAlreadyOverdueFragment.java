/*
 * Shows a pull-to-refresh list of overdue appointments as one tab page. onCreateView inflates the
 * layout and binds the annotated list field through ViewUtils.inject. initList then sets up a new
 * list and adapter, enables pulling from both ends with OverdueRefreshListener, and sends the
 * first GET. That request goes to the audit/1 path with pageIndex, pageSize and isExpired=1 as
 * parameters, and OverdueLoadCallback receives this fragment and the showMsg flag.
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
import com.pritalio.qxzst.ui.adapter.appoint.OverdueAppointAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointAlreadyOverdueFragment extends TabMenuFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView resultListView;
    List<SpOwnerAppointAuditResult> overdueAppointments;
    OverdueAppointAdapter adapter;
    int pageIndex = 1;
    int pageSize = 30;

    /**
     * Shows progress, then sends the page request; with the defaults it asks for page 1 with 30
     * rows. The numbers go into the map as strings through the empty-string concatenation.
     */
    private void loadOverdueList(final boolean showMsg) {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        // isExpired=1 is what sets this tab apart from the not-arrived tab, which sends the same
        // audit/1 request with isExpired=0.
        params.put("isExpired", "1");

        HttpClient.request(HttpRequest.HttpMethod.GET,
                requestKeys.APPOINT_BASE_URL + "audit/" + 1, params, new OverdueLoadCallback(AppointAlreadyOverdueFragment.this, showMsg));
    }

    private void initList() {
        resultListView.setLayoutAnimation(AnimationHelper.getListAnimation());

        overdueAppointments = new ArrayList<>();
        adapter = new OverdueAppointAdapter(overdueAppointments);
        resultListView.setAdapter(adapter);

        // Mode.BOTH allows pulling from the top and from the bottom, and both gestures reach the
        // same OverdueRefreshListener.
        resultListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setupRefreshView(resultListView);
        resultListView.setOnRefreshListener(new OverdueRefreshListener(AppointAlreadyOverdueFragment.this));

        // The first load after view creation passes false as showMsg.
        loadOverdueList(false);
    }


    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appoint_already_overdue, container, false);
        // Injection must run before initList, which uses resultListView and would otherwise meet a
        // null field.
        ViewUtils.inject(this, v);
        initList();
        return v;
    }

}
