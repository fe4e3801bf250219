/*
 * Shows one appointment's details and lets the user approve or reject it. initView takes the
 * appointment stored in ErpMap under "appointObject" and fills the labels. initListView then
 * requests the appointment's items from "appoint/{id}/detl", and handleAppointItem lists them and
 * shows their total. Approval sends a PUT to "audit/{id}/succ". Rejection first asks for a reason
 * in PurchaseCancelDialog, whose answer comes back through mHandler and is sent as refuseReason in
 * a PUT to "audit/{id}/fail". onReqSuccess tells the three replies apart by URL and opens
 * AppointmentManageFragment after either audit.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointItemResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.AppointAuditDetailAdapter;
import com.pritalio.qxzst.erp.ui.dialog.stock.PurchaseCancelDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预约审核 -详情
 */
public class AppointAuditDetailFragment extends ContainerHeadFragment {
    @BindView(R.id.tv_STime)
    TextView tv_STime;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_plateNo)
    TextView tv_plateNo;
    @BindView(R.id.tv_ETime)
    TextView tv_ETime;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_carModle)
    TextView tv_carModle;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @BindView(R.id.leftButton)
    Button btn_verifyNo;
    @BindView(R.id.rightButton)
    Button btn_verify;

    @BindView(R.id.listview)
    ListViewForScrollView mListView;
    private AppointAuditDetailAdapter mAdapter;
    private List<SpOwnerAppointItemResult> mData;
    @BindView(R.id.lyt_twoBtn)
    LinearLayout mLytTwoBtn;
    /**
     * Set only by the one-argument constructor and false otherwise, so the approve and reject
     * buttons stay hidden unless that constructor was given true.
     */
    private boolean isShowBtn;//是否显示审核按钮


    /**
     * No-argument form used when the fragment is recreated; isShowBtn then keeps its default
     * false.
     */
    public AppointAuditDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public AppointAuditDetailFragment(boolean isShowBtn) {
        this.isShowBtn = isShowBtn;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appoint_audit_detail, null);
        // Binding must come before initView, which reads the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Appointment being shown, read from ErpMap in initView; its id builds every request URL and
     * its mobile is dialed on a phone tap.
     */
    private SpOwnerAppointResult result;

    private void initView() {
        if (isShowBtn) {
            mLytTwoBtn.setVisibility(View.VISIBLE);
        } else {
            mLytTwoBtn.setVisibility(View.GONE);
        }

        //设置数据
        result = (SpOwnerAppointResult) ErpMap.getValue("appointObject", false);

        middleTitle.setText("预约详情");
        btn_verify.setText("审核通过");
        btn_verifyNo.setText("审核不通过");

        //设置视图值
        tv_STime.setText("" + DateUtil.getDateTime(result.getCreateTime(), "yyyy-MM-dd  HH:mm:ss"));//生成时间
        // The end time is formatted as "~HH:mm" only, so the label reads as a start date and time
        // followed by an end time such as "~10:30".
        tv_ETime.setText(DateUtil.getDateTime(result.getStartTime(), "yyyy-MM-dd  HH:mm") + DateUtil.getDateTime(result.getEndTime(), "~HH:mm"));//预约时间
        tv_name.setText(result.getName() + "");//姓名
        tv_phone.setText(result.getMobile() + "");//手机号
        tv_plateNo.setText(result.getPlateNo() + "");//车牌号
        tv_carModle.setText(result.getModelName() + "");//车型号

        // A null flag counts as 0, meaning no door-to-door service.
        int isDoorToDoor = result.getIsDoorToDoor() == null ? 0 : result.getIsDoorToDoor();
        String isDoor = null;
        // A value of 1 shows "是" together with the address; 0 shows "否" and hides the address row.
        if (isDoorToDoor == 1) {
            isDoor = "是";
            tv_address.setText(result.getAddress() + "");
        } else if (isDoorToDoor == 0) {
            isDoor = "否";
            tv_address.setVisibility(View.GONE);
        }
        tv_service.setText(isDoor + "");//是否上门服务

        // The remark row is hidden when the remark is null or empty.
        if (!TextUtils.isEmpty(result.getRemark())) {
            tv_remark.setText("备注：" + result.getRemark());
        } else {
            tv_remark.setVisibility(View.GONE);
        }
        initListView();
    }

    //初始化listview
    private void initListView() {
        mListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        mData = new ArrayList<>();
        mAdapter = new AppointAuditDetailAdapter(mData);
        mListView.setAdapter(mAdapter);
        // Requested only after the adapter exists, since handleAppointItem adds to mData and
        // notifies mAdapter.
        processProgectInfo();
    }

    private void handleAppointItem(Object response) {
        List<SpOwnerAppointItemResult> list = (List<SpOwnerAppointItemResult>) response;
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            // Prices are summed with their fractional parts, so 12.5 and 7.8 add up to 20.3.
            // The total label is only set when at least one item came back.
            BigDecimal price = BigDecimal.ZERO;
            for (SpOwnerAppointItemResult oar : list) {
                price = price.add(oar.getPrice());
            }
            tv_totalPrice.setText("总价：￥" + price.toPlainString());
        }
        // Notified even when nothing came back, so the list redraws either way.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A "/succ" or "/fail" match past the start of the URL marks an audit reply; any other URL
        // is taken as the item list.
        if (whatUrl.indexOf("/succ") > 0) {//审核通过
            rightIn(new AppointmentManageFragment(), 1);
        } else if (whatUrl.indexOf("/fail") > 0) {//审核不通过
            rightIn(new AppointmentManageFragment(), 1);
        } else {//预约详情
            handleAppointItem(response);
        }
        // Returns true for every reply.
        return true;
    }


    /**
     * 请求接口 --预约项信息
     */
    private void processProgectInfo() {
        String url = HttpServerConfig.APPOINTMENT_MANAGER_URL + "appoint/" + result.getId() + "/detl";
        addHttpReqLoad(AppHttpMethod.GET, url, SpOwnerAppointItemResult.class);
    }


    @Override
    protected int configCourseRes() {
        return 0;
    }

    //点击事件：拨打电话、审核不通过、审核通过
    @OnClick({R.id.tv_phone, R.id.leftButton, R.id.rightButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // Tapping the phone number dials the appointment's mobile.
                startTel(result.getMobile());
                break;
            case R.id.leftButton:
                // Rejection waits for a reason: the dialog gets the button id and mHandler, and
                // the reason arrives later as a message.
                PurchaseCancelDialog dialog = new PurchaseCancelDialog(getActivity(), "拒绝原因", "拒绝原因：", view.getId());
                dialog.setHandler(mHandler);
                dialog.show();
                break;
            case R.id.rightButton:
                // Approval is sent at once, with no confirmation step.
                doCheckInfo();
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            String value = (String) msg.obj;
            HashMap<String, String> map = new HashMap<>();
            map.put("refuseReason", value);
            doCheckFailInfo(map);
        }
    };

    //审核不通过
    private void doCheckFailInfo(HashMap<String, String> map) {
        String url = HttpServerConfig.APPOINTMENT_MANAGER_URL + "audit/" + result.getId() + "/fail";
        // Sends the reason map as the request parameters; the reply is routed in onReqSuccess by
        // its "/fail" suffix.
        addHttpReqLoad(AppHttpMethod.PUT, url, map, null);
    }

    //审核通过
    private void doCheckInfo() {
        String url = HttpServerConfig.APPOINTMENT_MANAGER_URL + "audit/" + result.getId() + "/succ";
        // No parameters are sent; the reply is routed in onReqSuccess by its "/succ" suffix.
        addHttpReqLoad(AppHttpMethod.PUT, url, null);
    }
}
