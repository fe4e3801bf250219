/*
 * Form for adding a delivery address, or for editing one when an "editAddr" entry exists in
 * ErpMap. Province, city and district come from the stored address or from AreaSelectionDialog
 * through backInterface, while the other fields are read from the text views during validation. On
 * confirm, isVerify checks and stores each field in turn, getIncreaseAddrParam builds the
 * SpReceiptAddrParam, and a POST goes to the address endpoint. Any success opens
 * DeliveryAddressSelectFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.model.business.SpReceiptAddrParam;
import com.pritalio.qxzst.erp.model.sys.param.BaseLocEntity;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.AreaSelectionDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

public class DeliveryAddressIncreaseFragment extends ContainerHeadFragment {
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_mobile)
    TextView et_mobile;
    @BindView(R.id.et_area)
    TextView et_area;
    @BindView(R.id.et_addr)
    TextView et_addr;
    private String name;
    private String mobile;
    private String area;
    private String addr;
    /**
     * Set only by the edit prefill or by the area dialog's callback, never parsed from the et_area
     * text.
     */
    private String province,city,district;
    private ReceiptAddrResult editAddr;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_address_increase, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("添加地址");
        // A non-null editAddr puts the form in edit mode and later supplies its receiptAddrId to
        // the request.
        editAddr = (ReceiptAddrResult) ErpMap.getValue("editAddr");
        if(editAddr != null){
            middleTitle.setText("修改地址");
            et_name.setText(""+editAddr.getName());
            et_mobile.setText(""+editAddr.getMobile());
            // Shown as province-city-district, e.g. "A-B-C" for province A, city B, district C.
            et_area.setText(editAddr.getProvince() + "-" + editAddr.getCity() + "-" + editAddr.getDistrict());
            province = editAddr.getProvince();
            city = editAddr.getCity();
            district = editAddr.getDistrict();
            et_addr.setText(""+editAddr.getAddr());
        }
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    /**
     * Called by AreaSelectionDialog with a BaseLocEntity array whose first three entries are
     * province, city and district, in that order.
     */
    CallBackInterface backInterface = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
            BaseLocEntity[] codes = (BaseLocEntity[])obj;
            province = codes[0].getName();
            city = codes[1].getName();
            district = codes[2].getName();
            return null;
        }
    };

    @OnClick({R.id.confirmButton, R.id.et_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_area:
                final AreaSelectionDialog areaWindow = new AreaSelectionDialog(getHoldingActivity(), backInterface);
                // The dialog is given et_area to write the displayed text, while the callback
                // fills the three fields that are actually sent.
                areaWindow.setAreaText(et_area);
                areaWindow.show();
                break;
            case R.id.confirmButton:
                increaseAddress();

                break;
        }
    }

    /**
     * Sends a request only when all four fields pass validation.
     */
    protected void increaseAddress() {
        if (isVerify()) {
            SpReceiptAddrParam param = getIncreaseAddrParam();
            doIncrseaseAddr(param);
        }
    }

    private SpReceiptAddrParam getIncreaseAddrParam() {
        SpReceiptAddrParam param = new SpReceiptAddrParam();
        //name
        param.setName(name);
        //mobile
        param.setMobile(mobile);
        //province
        param.setProvince(province);
        //city
        param.setCity(city);
        //district
        param.setDistrict(district);
        //addr
        param.setAddr(addr);
        // receiptAddrId is set only in edit mode; an add sends the param without it.
        if(editAddr != null){
            //receiptAddrId
            param.setReceiptAddrId(editAddr.getReceiptAddrId());
        }
        return param;
    }

    private void doIncrseaseAddr(SpReceiptAddrParam param) {
        // Passes a null response class, and onReqSuccess does not read the reply.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "addr", param, null);
    }

    /**
     * Checks name, mobile, area and address in that order, reading each only after the one before
     * passes. It stops at the first empty field with its prompt, so the fields after it keep their
     * earlier values. The area text is checked here but never sent.
     */
    private boolean isVerify() {
        name = et_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showRemaindDialog(-1, "请输入收货人姓名");
        } else {
            mobile = et_mobile.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                showRemaindDialog(-1, "请输入手机号码");
            } else {
                area = et_area.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    showRemaindDialog(-1, "请输入所在区域");
                } else {
                    addr = et_addr.getText().toString();
                    if (TextUtils.isEmpty(addr)) {
                        showRemaindDialog(-1, "请输入详细地址");
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod urlcode, String whatUrl, Object response) {
        // Any successful request leads to the address selection screen.
        rightIn(new DeliveryAddressSelectFragment(), 1);
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod urlcode, String whatUrl, int code, String message, String response) {
        return super.onReqFailure(urlcode, whatUrl, code, message, response);
    }
}
