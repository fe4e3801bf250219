/*
 * Runs the login screen: manual login, automatic login from saved credentials, and links to
 * registration, password recovery, trial, a QR image preview and the add-company scan. On creation
 * the activity stack is cut down to this fragment. With envType 1 the fields are prefilled and a
 * login-address picker may appear. Otherwise the server settings are reset to defaults,
 * requestKeys is rebuilt and the app version is requested. handleAppVersion either shows an update
 * dialog or falls through to autoLogin, and both login paths run a LoginTask.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.core.manager.ActivityStack;
import com.pritalio.qxzst.core.manager.SessionStore;
import com.pritalio.qxzst.core.config.ApiEndpoints;
import com.pritalio.qxzst.core.config.AppConfig;
import com.pritalio.qxzst.core.config.ServerConfig;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PrefUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.service.android_service.LoginTask;
import com.pritalio.qxzst.service.integration.qrcode.MipcaActivityCapture;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.ui.dialog.common.CheckPriceTypeDialog;
import com.pritalio.qxzst.ui.dialog.common.ImagePreviewDialog;
import com.pritalio.qxzst.ui.dialog.sys.AppVersionDialog;
import com.pritalio.qxzst.ui.dialog.sys.VersionForceDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户登录Fragment
 */
public class UserLoginFragment extends ContainerFragment {
    /**
     * Request code that onActivityResult matches against the scanner opened by startScan.
     */
    private static final int REQUEST_SCAN = 2;//扫码返回码

    @ViewInject(R.id.userNo)
    EditText userNoEdit;
    @ViewInject(R.id.userPwd)
    EditText userPwdEdit;

    View rootView;

    LoginTask loginTask;

    /**
     * Handed to the login-address dialog in showLoginPathDialog.
     */
    private Handler handler = new LoginHandler(this);

    private void handleAppVersion(AppVersionResult appVersionResult) {
        //判断app当前版本是否需要升级
        if (appVersionResult.getNumber() > AppConfig.versionCode) {
            if (appVersionResult.getIsMust() == 1) {
                //强制更新
                new VersionForceDialog(getActivity(), appVersionResult).show();
            } else {
                //非强制更新
                AppVersionDialog dialog = new AppVersionDialog(getActivity(), appVersionResult);
                dialog.setOnUpdateListener(new AppUpdateListener(this));
                dialog.show();
            }
        } else {
            //正常启动App
            autoLogin();
        }
    }

    private void login(String mobile, String pwd) {
        // Recorded before the task runs, because LOGIN_TYPE 1 is the only value for which
        // autoLogin does anything.
        PrefUtil.putInt("LOGIN_TYPE", 1);
        loginTask = new LoginTask(mobile, pwd, this);
        loginTask.execute();
    }

    /**
     * 弹出登录地址选择框
     */
    private void showLoginPathDialog() {
        String[] items = XDYApplication.getInstance().getResources()
                .getStringArray(R.array.login_path);
        // The dialog is built on the application's current activity rather than on getActivity().
        new CheckPriceTypeDialog(XDYApplication.getInstance().getCurrentActivity(), "选择登录地址", items, handler).show();
    }

    /**
     * 开启扫码
     */
    private void startScan() {
        Intent openCameraIntent = new Intent();
        openCameraIntent.setClass(getActivity(), MipcaActivityCapture.class);
        startActivityForResult(openCameraIntent, REQUEST_SCAN);
    }

    /**
     * 请求App版本信息
     */
    private void fetchServerInfo() {
        HttpClient.request(HttpRequest.HttpMethod.GET,
                requestKeys.appVersionUrl,
                new FetchServerInfoCallback(this));
    }

    final void autoLogin() {
        if (1 == PrefUtil.getInt("LOGIN_TYPE")) {
            String mobile = PrefUtil.getString("USER_MOBILE");
            String password = PrefUtil.getString("USER_PWD");
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                // Only the host is reset before this login; port, scheme and path keep their
                // current values.
                ServerConfig.currentHost = ServerConfig.defaultHost;
                loginTask = new LoginTask(mobile, password, this);
                loginTask.execute();
            }

            // This runs whether or not a task started, so a missing saved value leaves its field
            // empty.
            userNoEdit.setText(mobile);
            userPwdEdit.setText(password);
        }
    }

    @OnClick({R.id.userRegiste, R.id.findPwd, R.id.loginButton,R.id.addCompany,R.id.fastTasteButton,R.id.downQrcode})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fastTasteButton:
                UserLoginFragment.this.replaceFragmentReverse(new FastTasteCheckFragment());
                break;
            case R.id.userRegiste:
                UserLoginFragment.this.replaceFragmentReverse(new UserRegisteFragment());
                break;
            case R.id.loginButton:
                login(userNoEdit.getText().toString(), userPwdEdit.getText().toString());
                break;
            case R.id.addCompany:
                startScan();
                break;
            case R.id.findPwd:
                // The codeUse value is stored in the session before navigating, so it is in place
                // when the password-recovery screen starts.
                SessionStore.put("codeUse", 2);
                UserLoginFragment.this.replaceFragmentReverse(new PhoneCheckFragment());
                break;
            case R.id.downQrcode:
                List<String> icons = new ArrayList<>();
                icons.add(requestKeys.qrcodeUrl);
                // A one-item list opened at index 0, showing only the image at
                // requestKeys.qrcodeUrl.
                ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(icons,0);
                imagePreviewDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_SCAN:
                // Scans that do not return RESULT_OK are ignored without a message.
                if (resultCode == getActivity().RESULT_OK) {
                    Bundle bundle = intent.getExtras();
                    String result = bundle.getString("result");
                    // The text must split into exactly five parts. "a&b&c&d&e" passes, while
                    // "a&b&c&d" fails. "a&b&c&d&" also fails, because String.split drops trailing
                    // empty strings. On success the whole unsplit text is saved as "spInfo".
                    String[] params = result.split("&");
                    if (params == null || params.length != 5) {
                        showDialog(-1, "二维码错误");
                    } else {
                        SessionStore.put("spInfo", result);
                        UserLoginFragment.this.replaceFragmentReverse(new AddEmpFragment());
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.sys_user_login, null);
        com.lidroid.xutils.ViewUtils.inject(this, rootView);
        // The tracked stack is emptied and only this class name is pushed, leaving the login
        // screen as its sole entry.
        ActivityStack.getInstance().clearAll();
        ActivityStack.getInstance().push(getClass().getName());

        // With envType 1 the address picker keeps appearing on each creation until
        // ServerConfig.loginPathChecked is set.
        if (AppConfig.envType == 1) {
            userNoEdit.setText("13000000000");
            userPwdEdit.setText("PASSWORD_PLACEHOLDER");
            if (!ServerConfig.loginPathChecked) {
                showLoginPathDialog();
            }
        } else {
            // All four connection parts are reset first; requestKeys is then rebuilt, and only
            // after that is the version request sent.
            ServerConfig.currentHost = ServerConfig.defaultHost;
            ServerConfig.currentPort = ServerConfig.defaultPort;
            ServerConfig.currentScheme = ServerConfig.defaultScheme;
            ServerConfig.currentPath = ServerConfig.defaultPath;
            requestKeys = new ApiEndpoints();
            fetchServerInfo();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host must be a BlankActivity or the cast throws; sliding of its side menu is
        // switched off on the login screen.
        BlankActivity activity = (BlankActivity) getActivity();
        activity.getSlidingMenu().setSlidingEnabled(false);
    }

}
