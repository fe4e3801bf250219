/*
 * Lets the user set a new password once both entry fields hold the same non-empty text. A confirm
 * click runs toggleTeachBar as the check and then setupTeachBar, which chooses the request by the
 * session user's empId. With no empId it sends a PUT carrying the mobile number saved in
 * SessionStore. Otherwise it sends a POST carrying the empId, the new password and the old
 * password kept in preferences. Each submit shows progress first and hands the response to
 * PwdSubmitCallback.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.core.manager.PermissionManager;
import com.pritalio.qxzst.core.manager.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PrefUtil;
import com.pritalio.qxzst.erp.model.manage.param.SpEmpPswParam;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

/**
 * 修改密码Fragment
 */
public class UpdatePwdFragment extends ContainerHeadFragment {

    @ViewInject(R.id.newPwdValue)
    TextView newPwdView;
    @ViewInject(R.id.confirmPwdValue)
    TextView confirmPwdView;
    @ViewInject(R.id.confirmButton)
    TextView confirmButton;

    /**
     * Progress is shown before the request starts, and the callback is given this fragment.
     */
    private void submitPwdRequest(HttpRequest.HttpMethod method, String url, SpEmpPswParam param) {
        showProgress();
        HttpClient.request(method, url, param, new PwdSubmitCallback(this));
    }

    /**
     * Basic Check
     */
    private boolean toggleTeachBar() {
        // Returns true only when the new password is non-empty and equals the confirmation
        // exactly. Each failure shows its own dialog and returns false. The comparison uses
        // untrimmed text while both builders send the trimmed value, so "abc " typed in both
        // fields passes and "abc" is sent.
        boolean result = false;
        if (TextUtils.isEmpty(newPwdView.getText().toString())) {
            showDialog(-1, "输入密码");
        } else if (!(newPwdView.getText().toString().equals(confirmPwdView.getText().toString()))) {
            showDialog(-1, "密码输入不一致");
        } else {
            result = true;
        }
        return result;
    }

    private SpEmpPswParam buildEmpPswParam() {
        SpEmpPswParam param = new SpEmpPswParam();
        param.setEmpId(PermissionManager.getSession().getUser().getEmpId());
        param.setNewPsw(newPwdView.getText().toString().trim());
        // The old password is the value stored in preferences under "USER_PWD", the same key the
        // login screen reads for automatic login.
        param.setOldPsw(PrefUtil.getString("USER_PWD"));
        return param;
    }
    private SpEmpPswParam buildMobilePswParam() {
        SpEmpPswParam param = new SpEmpPswParam();
        param.setMobile((String) SessionStore.get("mobile"));
        param.setPassword(newPwdView.getText().toString().trim());
        return param;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // With a non-null container, this two-argument inflate attaches the layout to the
        // container and returns the container itself, so injection and the returned view both use
        // the container.
        View rootView = inflater.inflate(R.layout.sys_phone_pwd_reset, container);
        com.lidroid.xutils.ViewUtils.inject(this, rootView);

        titleText.setText("密码重置");
        rightImage.setVisibility(View.GONE);
        leftSubText.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host must be a BlankActivity or the cast throws; sliding of its side menu is
        // switched off for this screen.
        BlankActivity activity = (BlankActivity) getActivity();
        activity.getSlidingMenu().setSlidingEnabled(false);
    }

    @OnClick({R.id.confirmButton})
    public void applyHeadPadding(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                if (toggleTeachBar()) {
                    setupTeachBar();
                }
                break;
        }
    }

    public void setupTeachBar() {
        // 没有员工编号时按手机号重置密码
        if(PermissionManager.getSession().getUser().getEmpId() == null){
            // On this path only mobile and password are set; empId and the old password stay
            // unset.
            SpEmpPswParam param = buildMobilePswParam();
            submitPwdRequest(HttpRequest.HttpMethod.PUT, requestKeys.mobilePwdUrl, param);
        }else{
            SpEmpPswParam param = buildEmpPswParam();
            submitPwdRequest(HttpRequest.HttpMethod.POST, requestKeys.empPwdUrl, param);
        }

    }


}
