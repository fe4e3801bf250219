/*
 * Lets a user set a new password. The bound confirm button triggers checkPwd, which must pass
 * before updatePwd picks one of two requests based on the current employee's type and sends it
 * through the inherited request loader. An employee type that is absent or -1 leads to a PUT reset
 * keyed by the mobile number stored in ErpMap. Any other type leads to a POST change carrying the
 * employee id and the old password read from SPUtil under USER_PWD. A successful response
 * overwrites that stored password and moves to the login fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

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
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.manage.param.SpEmpPswParam;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class UpdatePwdFragment extends ContainerHeadFragment {

    @BindView(R.id.newPwdValue)
    TextView newPwdValue;
    @BindView(R.id.confirmPwdValue)
    TextView confirmPwdValue;
    @BindView(R.id.confirmButton)
    TextView confirmButton;

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container as the root attaches the layout to it and returns container itself, so
        // the binding below searches the whole container.
        View view = inflater.inflate(R.layout.sys_phone_pwd_reset,container);
        ButterKnife.bind(this,view);
        middleTitle.setText("密码重置");
        return view;
    }


    @OnClick(R.id.confirmButton)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                if (checkPwd()) {
                    updatePwd();
                }
                break;
        }

    }

    /**
     * 密码重置
     */
    public void updatePwd() {
        // The null test must come first: the -1 comparison unboxes the value and would throw on
        // null without the short-circuit.
        if (UserSingle.getInstance().getSpEmpResult().getEmpType() == null
                || UserSingle.getInstance().getSpEmpResult().getEmpType() == -1) {
            SpEmpPswParam param = createResetParam();
            sendPost(AppHttpMethod.PUT, HttpServerConfig.RESET_PWD_URL, param);
        } else {
            SpEmpPswParam param = createParam();
            sendPost(AppHttpMethod.POST, HttpServerConfig.MC_CHANGE_PWD_URL, param);
        }


    }

    /**
     * 密码校验
     *
     * @return 是否可以提交
     */
    private boolean checkPwd() {
        // Both fields are trimmed before comparing, so "abc " and "abc" match. Only the new
        // password is checked for emptiness, because an empty confirmation can never equal a
        // non-empty new password.
        boolean ok = false;
        if (TextUtils.isEmpty(newPwdValue.getText().toString().trim())) {
            showRemaindDialog(-1, "输入密码");
        } else if (!newPwdValue.getText().toString().trim().equals(confirmPwdValue.getText().toString().trim())) {
            showRemaindDialog(-1, "密码输入不一致");
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * 构造修改密码参数
     *
     * @return 参数封装
     */
    private SpEmpPswParam createParam() {
        SpEmpPswParam param = new SpEmpPswParam();
        param.setEmpId(UserSingle.getInstance().getSpEmpResult().getEmpId());
        param.setNewPsw(newPwdValue.getText().toString().trim());
        // The old password comes from local storage rather than user input, and onReqSuccess
        // overwrites this same key after a successful request.
        String pwd = SPUtil.readSP("USER_PWD");
        param.setOldPsw(pwd);
        return param;
    }

    /**
     * 构造按手机号重置密码参数
     *
     * @return 参数封装
     */
    private SpEmpPswParam createResetParam() {
        SpEmpPswParam param = new SpEmpPswParam();
        String mobile = (String) ErpMap.getValue("mobile");
        param.setMobile(mobile);
        param.setPassword(newPwdValue.getText().toString().trim());
        return param;
    }

    /**
     * @param httpMethod 请求方式
     * @param url        服务端地址
     * @param param      参数体
     */
    private void sendPost(AppHttpMethod httpMethod, String url, SpEmpPswParam param) {
        this.addHttpReqLoad(httpMethod, url, param, null);
    }


    /**
     * 返回处理
     *
     * @param httpMethod  请求方式
     * @param whatUrl     服务端地址
     * @param result      结果
     * @return 返回
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object result) {
        // Runs after either a reset or a change succeeds, since both go through sendPost. The
        // stored password is overwritten before navigating to login, and the result is still
        // passed to the superclass.
        showRemaindDialog(-1, "处理成功,请重新登录");
        SPUtil.writeSP("USER_PWD", "");
        rightIn(new UserLoginFragment());
        return super.onReqSuccess(httpMethod, whatUrl, result);
    }
}
