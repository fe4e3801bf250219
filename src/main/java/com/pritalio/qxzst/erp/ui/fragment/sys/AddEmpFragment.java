/*
 * Lets a user join a company department. It reads an '&'-separated string stored in ErpMap under
 * "spInfo", parses the area, company, shop and department ids from it, and shows the shop and
 * department name. On confirm, the phone, password and name are checked, then posted as an
 * SpEmpTempParam. On success, the app records login type 1 and signs in with the phone and
 * password just entered, taken from spEmp.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.sys.param.SpEmpTempParam;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class AddEmpFragment extends ContainerHeadFragment {
    @BindView(R.id.comdis)
    TextView comdis;
    @BindView(R.id.phoneValue)
    EditText phoneValue;
    @BindView(R.id.pwdValue)
    EditText pwdValue;
    @BindView(R.id.nameValue)
    EditText nameValue;
    /**
     * Filled in by initText from spInfo; areaId may stay null.
     */
    Integer spId;
    Integer areaId;
    Integer shopId;
    Integer deptType;
    String spInfo;
    /**
     * Keeps the last submitted parameters so onReqSuccess can reuse the phone and password for
     * login.
     */
    SpEmpTempParam spEmp;

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sys_create_sp_user_dialog, container);
        //绑定到butterknife
        ButterKnife.bind(this, view);
        middleTitle.setText("加入公司");
        spInfo = (String) ErpMap.getValue("spInfo");
        leftText2.setVisibility(View.GONE);
        initText();
        return view;
    }

    private void initText() {
        // For "null&12&34&3&Shop", areaId is null, spId 12, shopId 34 and deptType 3, and the text
        // shown is "Shop-库房".
        String[] info = spInfo.split("&");
        //格式: areaId&spId&shopId&deptType&店名
        try {
            // The literal text "null" in the first field means no area.
            if ("null".equals(info[0])) {
                areaId = null;
            } else {
                areaId = Integer.valueOf(info[0]);
            }
            spId = Integer.valueOf(info[1]);
            shopId = Integer.valueOf(info[2]);
            deptType = Integer.valueOf(info[3]);
            String shop = info[4];
            // Any deptType outside 1 to 5 leaves the shop name without a department suffix.
            switch (deptType) {
                case 1:
                    shop = shop + "-前台";
                    break;
                case 2:
                    shop = shop + "-车间";
                    break;
                case 3:
                    shop = shop + "-库房";
                    break;
                case 4:
                    shop = shop + "-财务";
                    break;
                case 5:
                    shop = shop + "-经理室";
                    break;
            }
            comdis.setText("您即将加入:" + shop);
        } catch (Exception e) {
            e.printStackTrace();
            showRemaindDialog(-1, "数据有被串改的危险,重新扫描");
            returnBack();
        }
    }

    @OnClick(R.id.confirmButton)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.confirmButton:
                SpEmpTempParam param = createParam();
                // The request is sent only when every check passes.
                if (vercheckParam(param)) {
                    addEmp(param);
                }
                break;
        }
    }

    private SpEmpTempParam createParam() {
        SpEmpTempParam param = new SpEmpTempParam();
        param.setAreaId(areaId);
        param.setSpId(spId);
        param.setDeptType(deptType);
        param.setSpShopId(shopId);
        param.setMobile(phoneValue.getText().toString());
        param.setPassword(pwdValue.getText().toString());
        param.setName(nameValue.getText().toString());
        return param;
    }

    /**
     * Checks run in order and only the first failure is reported. The phone must pass
     * CheckInfoUtils.isMobileNo, the password needs at least 6 characters, and the name needs at
     * least 2.
     */
    private boolean vercheckParam(SpEmpTempParam param) {
        boolean flag = false;
        if (TextUtils.isEmpty(phoneValue.getText().toString()) || !CheckInfoUtils.isMobileNo(phoneValue.getText().toString())) {
            ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
        } else if (TextUtils.isEmpty(pwdValue.getText().toString()) || pwdValue.getText().toString().length() < 6) {
            showRemaindDialog(-1, "密码必须大于6位");
        } else if (!TextUtils.isEmpty(nameValue.getText().toString()) && nameValue.getText().toString().length() >= 2) {
            flag = true;
        } else {
            showRemaindDialog(-1, "输入正确的姓名");
        }
        return flag;
    }

    private void addEmp(SpEmpTempParam param) {
        // Saved before sending because the reply handler needs the credentials.
        spEmp = param;
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.addEmp, param, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        showRemaindDialog(-1, "加入成功");
        // The login type is written before login starts, so the login flow can read it.
        SPUtil.writeSPInt("LOGIN_TYPE", 1);
        //登录账号
        UserLoginService userLoginService = new UserLoginService(spEmp.getMobile(), spEmp.getPassword(), this);
        userLoginService.firstStepLogin();
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
