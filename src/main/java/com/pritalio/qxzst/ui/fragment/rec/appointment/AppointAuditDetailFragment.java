/*
 * Shows one appointment chosen for audit, with its service items, and lets the user approve it,
 * reject it with a reason, or call the customer. createContentView inflates and injects the views.
 * setupTeachBar then reads the appointment from SessionStore under the key appointObject, fills
 * the text fields and hands over to toggleTeachBar, which sets up the item list and calls
 * loadItems. Approval and rejection are PUT requests to the audit path for the appointment's id,
 * ending in succ or fail. Every request and the phone call read the shared appointment field, so
 * it must be set before any of them runs.
 */
package com.pritalio.qxzst.ui.fragment.rec.appointment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.session.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointItemResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.service.android_reciever.PhoneCallHelper;
import com.pritalio.qxzst.ui.adapter.appoint.AppointItemAdapter;
import com.pritalio.qxzst.ui.dialog.input.RejectReasonDialog;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointAuditDetailFragment extends StockHeadFragment {
    /**
     * Set only in setupTeachBar; every URL and the dialled number below are built from it.
     */
    private SpOwnerAppointResult appointment;

    @ViewInject(R.id.tv_STime)
    private TextView startTimeText;
    @ViewInject(R.id.tv_name)
    private TextView nameText;
    @ViewInject(R.id.tv_phone)
    private TextView phoneText;
    @ViewInject(R.id.tv_plateNo)
    private TextView plateNoText;
    @ViewInject(R.id.tv_ETime)
    private TextView endTimeText;
    @ViewInject(R.id.tv_service)
    private TextView serviceText;
    @ViewInject(R.id.tv_address)
    private TextView addressText;
    @ViewInject(R.id.tv_remark)
    private TextView remarkText;
    @ViewInject(R.id.tv_totalPrice)
    TextView totalPriceText;
    @ViewInject(R.id.leftButton)
    private Button rejectButton;
    @ViewInject(R.id.rightButton)
    private Button approveButton;
    @ViewInject(R.id.listview)
    private ListViewForScrollView itemListView;

    List<SpOwnerAppointItemResult> items;
    AppointItemAdapter itemAdapter;

    /**
     * Sends PUT to audit/{id}/fail with the given map as parameters, so id 42 gives audit/42/fail,
     * and passes the outcome to RejectAuditCallback.
     */
    private void rejectAudit(HashMap<String, String> params) {
        showProgress();

        HttpClient.request(HttpRequest.HttpMethod.PUT,
                requestKeys.APPOINT_BASE_URL + "audit" + "/" + appointment.getId() + "/fail", params, new RejectAuditCallback(this));
    }



    private void setupTeachBar() {
        // Reads the object that AppointAuditFragment.onItemClick stores under the same key; the
        // cast assumes it is a SpOwnerAppointResult.
        appointment = (SpOwnerAppointResult) SessionStore.get("appointObject", false);

        titleText.setText("预约详情");
        approveButton.setText("审核通过");
        rejectButton.setText("审核不通过");

        // The creation time, with seconds, fills the field named startTimeText.
        startTimeText.setText("" + DateUtil.format(appointment.getCreateTime(), "yyyy-MM-dd  HH:mm:ss"));

        // Joins two formats into one range: the start gives the date plus hours and minutes, and
        // the end adds only a tilde with its hours and minutes, so a slot ends in a form like
        // 09:00~10:30.
        endTimeText.setText(DateUtil.format(appointment.getStartTime(), "yyyy-MM-dd  HH:mm") +
                DateUtil.format(appointment.getEndTime(), "~HH:mm"));

        nameText.setText("" + appointment.getName());
        phoneText.setText("" + appointment.getMobile());
        plateNoText.setText("" + appointment.getPlateNo());

        // A null door-to-door flag counts as 0, so the unboxing below never meets null.
        int isDoor = 0;
        if (appointment.getIsDoorToDoor() != null)
            isDoor = appointment.getIsDoorToDoor();

        String serviceStr = null;
        // A value of 1 shows the address and 0 hides its view. Any other value leaves serviceStr
        // null, so the concatenation below shows the text null and the address view keeps its
        // layout state.
        if (isDoor == 1) {
            serviceStr = "是";
            addressText.setText("" + appointment.getAddress());
        } else if (isDoor == 0) {
            serviceStr = "否";
            addressText.setVisibility(View.GONE);
        }

        serviceText.setText("" + serviceStr);

        // An empty or null remark hides the remark view instead of showing a bare label.
        if (!TextUtils.isEmpty(appointment.getRemark())) {
            remarkText.setText("备注：" + appointment.getRemark());
        } else {
            remarkText.setVisibility(View.GONE);
        }


        // Runs last, after the appointment is read, because the item request builds its URL from
        // the appointment's id.
        toggleTeachBar();
    }

    /**
     * Creates the item list and its adapter and attaches them before the request is sent.
     */
    private void toggleTeachBar() {
        itemListView.setLayoutAnimation(AnimationHelper.getListAnimation());
        items = new ArrayList<>();
        itemAdapter = new AppointItemAdapter(items);
        itemListView.setAdapter(itemAdapter);

        loadItems();
    }

    /**
     * GETs appoint/{id}/detl with no parameters; AuditDetailLoadCallback receives this fragment.
     */
    private void loadItems() {
        showProgress();

        HttpClient.request(HttpRequest.HttpMethod.GET,
                requestKeys.APPOINT_BASE_URL + "appoint/" + appointment.getId() + "/detl", new AuditDetailLoadCallback(this));
    }


    /**
     * Sends PUT to audit/{id}/succ with no parameters. No reason is asked for, so a tap on the
     * right button sends it at once.
     */
    private void approveAudit() {
        showProgress();

        HttpClient.request(HttpRequest.HttpMethod.PUT,
                requestKeys.APPOINT_BASE_URL + "audit" + "/" + appointment.getId() + "/succ", new ApproveAuditCallback(this));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appoint_audit_detail, null);
        // Views must be injected before setupTeachBar writes to them.
        ViewUtils.inject(this, v);
        setupTeachBar();
        return v;
    }

    @OnClick({R.id.tv_phone,R.id.leftButton, R.id.rightButton})
    public void applyHeadPadding(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                PhoneCallHelper p = new PhoneCallHelper();
                p.call(getActivity(), appointment.getMobile());
                break;
            case R.id.leftButton:
                // Only the dialog is shown here; it gets the handler below, and R.id.leftButton is
                // passed through as its last argument.
                RejectReasonDialog dialog = new RejectReasonDialog(getActivity(), "拒绝原因", "拒绝原因：", R.id.leftButton);
                dialog.setHandler(handler);
                dialog.show();
                break;
            case R.id.rightButton:
                approveAudit();
                break;
        }
    }

    /**
     * Built when the fragment is constructed, with a reference to this fragment, so it exists
     * before any click can open the dialog.
     */
    private Handler handler = new AuditDetailHandler(AppointAuditDetailFragment.this);

    @Override
    protected int getCourseId() {
        return 0;
    }
}
