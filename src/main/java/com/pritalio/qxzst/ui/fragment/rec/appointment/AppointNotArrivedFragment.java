/*
 * Lists appointments that have not arrived and are requested with isExpired=0, and lets the user
 * receive a customer by tapping a row. The list comes from a GET to audit/1 with pageIndex and
 * pageSize. A tap maps the row to its appointment and copies the mobile, plate number, id and VIN
 * into a YyReceiveParam. It then POSTs that object to the receive URL, and ReceiveCallback
 * receives this fragment. saveCarOwnerInfo copies five fields of a CarOwnerIdResult into the
 * current order held by SessionManager.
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
import com.pritalio.qxzst.app.session.SessionManager;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.model.manage.YyReceiveParam;
import com.pritalio.qxzst.erp.model.rescue.CarOwnerIdResult;
import com.pritalio.qxzst.ui.adapter.appoint.NotArrivedAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointNotArrivedFragment extends TabMenuFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView resultListView;
    List<SpOwnerAppointAuditResult> notArrivedAppointments;
    NotArrivedAdapter adapter;
    int pageIndex = 1;
    int pageSize = 30;

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list's refresh header takes position 0
        receiveAppointment(notArrivedAppointments.get(position-1));
    }

    /**
     * Building the body is kept apart from sending it, so the body holds only the four fields
     * copied in buildReceiveParam.
     */
    private void receiveAppointment(SpOwnerAppointAuditResult appointment) {
        YyReceiveParam requestData = buildReceiveParam(appointment);
        submitReceive(requestData);
    }

    /**
     * POSTs the param object itself as the request data, rather than a string map like the list
     * load.
     */
    private void submitReceive(YyReceiveParam requestData) {
        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.APPOINT_RECEIVE_URL, requestData, new ReceiveCallback(AppointNotArrivedFragment.this));
    }

    /**
     * Each line fetches the current order again from the SessionManager singleton, so
     * getCurrentOrder must return a non-null order or the first setter throws
     * NullPointerException.
     */
    private void saveCarOwnerInfo(CarOwnerIdResult result) {
        SessionManager.getInstance().getCurrentOrder().setOrderUuid(result.getOrderUuid());
        SessionManager.getInstance().getCurrentOrder().setCarUuid(result.getCarUuid());
        SessionManager.getInstance().getCurrentOrder().setOnwerId(result.getOwnerId());
        SessionManager.getInstance().getCurrentOrder().setSpIntervalCode(result.getSpIntervalCode());
        SessionManager.getInstance().getCurrentOrder().setPlateNo(result.getPlateNo());
    }

    /**
     * With the defaults this asks for page 1 with 30 rows.
     */
    private void loadNotArrivedList(final boolean showMsg) {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        // isExpired=0 is the only parameter that sets this tab apart from the overdue tab, which
        // calls the same audit/1 path with isExpired=1.
        params.put("isExpired", "0");

        HttpClient.request(HttpRequest.HttpMethod.GET,
                requestKeys.APPOINT_BASE_URL + "audit/" + 1, params, new NotArrivedLoadCallback(AppointNotArrivedFragment.this, showMsg));
    }

    private YyReceiveParam buildReceiveParam(SpOwnerAppointAuditResult appointment) {
        YyReceiveParam param = new YyReceiveParam();
        param.setMobile(appointment.getMobile());
        param.setPlateNo(appointment.getPlateNo());
        // The appointment's own id becomes appointId, which ties the receive request to that
        // appointment.
        param.setAppointId(appointment.getId());
        param.setVin(appointment.getVin());

        return param;
    }

    private void initList() {
        resultListView.setLayoutAnimation(AnimationHelper.getListAnimation());

        notArrivedAppointments = new ArrayList<>();
        adapter = new NotArrivedAdapter(notArrivedAppointments);
        resultListView.setAdapter(adapter);

        resultListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setupRefreshView(resultListView);
        resultListView.setOnRefreshListener(new NotArrivedRefreshListener(AppointNotArrivedFragment.this));

        // The first load passes false as showMsg.
        loadNotArrivedList(false);
    }


    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appoint_not_arrive, container, false);
        ViewUtils.inject(this, v);
        // Injection must come before initList, which reads resultListView.
        initList();
        return v;
    }

}
