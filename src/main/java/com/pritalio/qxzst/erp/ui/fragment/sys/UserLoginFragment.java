/*
 * Shows the login screen: it prefills saved credentials and leads to password recovery, quick
 * trial, registration, joining an enterprise by QR scan, or a download QR code. onCreateView binds
 * the views, picks the logo by APK_MODE, records this page as the root page, fills the fields
 * through sendFirstHttpReq, builds the recent-account dropdown, may show a logout alert and
 * registers a scan callback. Server addresses are held in static HttpServerConfigTmp fields. In
 * RUN_MODE 1 the static handler fills them from the address the user picks; in other modes they
 * are copied from the normal values. Logins run through UserLoginService with this fragment as
 * owner, and a version response can trigger autoLogin.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.PageNameCache;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.adapter.T3LoginInfoAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.ScreenViewPagerDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.SelectSingleItemDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.scanner.ScannerActivity;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.callback.CallbackManager;
import com.pritalio.qxzst.erp.util.callback.IGlobalCallback;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class UserLoginFragment extends ContainerFragment {

    @BindView(R.id.userNo)
    AutoCompleteTextView userNo;

    @BindView(R.id.userPwd)
    EditText userPwd;

    @BindView(R.id.checkboxPwd)
    CheckBox mCheckboxPwd;

    @BindView(R.id.fastTasteButton)
    Button mBtnFastTaste;

    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    /**
     * Request code used to start the scanner for a result; onActivityResult matches the result
     * against it.
     */
    private static final int SCANNIN_GREQUEST_CODE = 2;

    /**
     * 登陆逻辑封装
     */
    private UserLoginService userLoginService;

    /**
     * Stays null when no accounts are saved; userNo then gets no adapter and no listeners.
     */
    private T3LoginInfoAdapter mAdapter;
    /**
     * Set from the arguments in onCreate. When non-empty, it forces the alert in
     * showLoginOutDialog and replaces the stored msgContent text.
     */
    private String mLoginDateMsg;

    /**
     * 接收选中的登录地址序号,并设置服务器地址
     */
    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be an Integer index into login_path, the same array the address dialog
            // lists, so a dialog position maps straight to an entry. For example, choosing the
            // second row sends 1 and path[1] becomes the active host. A non-Integer obj throws
            // ClassCastException, and an out-of-range index throws ArrayIndexOutOfBoundsException.
            String[] path = XDYApplication.getInstance().getResources().getStringArray(R.array.login_path);
            Integer id = (Integer) msg.obj;
            HttpServerConfigTmp.ERP_URL_IP = path[id];

            // The normal and fast-taste hosts both get the chosen entry, and every path prefix is
            // a fixed string, so the login_path entry is the only thing that differs between
            // choices.
            HttpServerConfigTmp.ERP_URL_IP_NORMAL = path[id];
            HttpServerConfigTmp.ERP_URL_IP_FAST_TASTE = path[id];
            HttpServerConfigTmp.ERP_URL_PNAME = "qxzst-sp-apis/";
            HttpServerConfigTmp.ERP_URL_MOBILE = "qxzst-sp-apis/mobile/";
            HttpServerConfigTmp.ERP_URL_DEF = "qxzst-sp-apis/mobile/def/";
            HttpServerConfigTmp.ERP_URL_PNAME_FAST_TASTE = "qxzst-sp-apis/";
            HttpServerConfigTmp.ERP_URL_MOBILE_FAST_TASTE = "qxzst-sp-apis/mobile/";
            HttpServerConfigTmp.ERP_URL_DEF_FAST_TASTE = "qxzst-sp-apis/mobile/def/";
            // Stops sendFirstHttpReq from opening the address dialog again for as long as these
            // static values live.
            HttpServerConfigTmp.hasSetedIP = true;

        }
    };

    public static UserLoginFragment newInstance(String msg) {
        Bundle args = new Bundle();
        // The key must match the one onCreate reads; a null or empty msg causes no forced alert.
        args.putString("mLoginDateMsg", msg);
        UserLoginFragment fragment = new UserLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was built with its constructor instead of
        // newInstance, which leaves mLoginDateMsg null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLoginDateMsg = bundle.getString("mLoginDateMsg");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        /* 这里使用的是默认的layoutinflate
        如果是自定义类库里的View,需要把包名补全 com.xxx
         */
        View view = inflater.inflate(R.layout.sys_user_login, null);
        // Binding must come before every later step here, because each of them touches the
        // @BindView fields.
        ButterKnife.bind(this, view);

        //不同渠道版本显示各自的logo
        setAppVendorVersion();
        // 记录 LoginFragment为首页Fragment
        PageNameCache.getInstance().clearPage();
        // Clearing first makes this class the only recorded page.
        PageNameCache.getInstance().addPage(this.getClass().getName());

        // Writes into userNo and userPwd, so it must run after binding; in RUN_MODE 1 it may open
        // the address dialog.
        sendFirstHttpReq();
        /* 初始化自动完成列表 */
        initAutoComplete();

        mCheckboxPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkboxPwd, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked masks it again.
                    userPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    userPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // Reads mLoginDateMsg, so it depends on onCreate having run first.
        showLoginOutDialog();

        //注册扫二维码回调
        CallbackManager.getInstance().addCallback(1, new IGlobalCallback<String>() {
            @Override
            public void executeCallback(@NonNull String spId) {
                Integer NeedShopId = null;
                try {
                    // Keeps the text between the first "?" and the first "&", then everything
                    // after the first "=". For example, "x?spId=42&t=1" becomes "spId=42", then
                    // "42", which parses to 42. Without an "&", indexOf returns -1 and substring
                    // throws; a non-numeric value makes parseInt throw. Both cases end in the
                    // catch, which shows the error toast.
                    spId = spId.substring(spId.indexOf("?") + 1, spId.indexOf("&"));
                    spId = spId.substring(spId.indexOf("=") + 1);

                    // An empty id, as in "x?spId=&t=1", silently does nothing.
                    if (!TextUtils.isEmpty(spId)) {
                        NeedShopId = Integer.parseInt(spId);
                        rightIn(AddEnterpriseFragment.create(NeedShopId), 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showLong("二维码错误");
                }
            }
        });

        // Acts on the holding activity, so the change covers the whole activity's status bar, not
        // just this fragment.
        StatusBarCompat.translucentStatusBar(getHoldingActivity(), true);
        return view;
    }

    /**
     * 不同渠道版本显示各自的logo
     */
    private void setAppVendorVersion() {
        // Modes 3 to 9 each set their own logo; any other mode keeps the image defined in the
        // layout.
        if (APKRunConfig.APK_MODE == 3)
        {
            ViewUtil.showImg(mImgLogo, R.drawable.xdy_logo);
        } else if (APKRunConfig.APK_MODE == 4)
        {
            ViewUtil.showImg(mImgLogo, R.drawable.qiaowei_logo);
        } else if (APKRunConfig.APK_MODE == 5)
        {
            ViewUtil.showImg(mImgLogo, R.drawable.zdx_logo);
        } else if (APKRunConfig.APK_MODE == 6)
        {
            ViewUtil.showImg(mImgLogo, R.drawable.yunche_logo);
        } else if (APKRunConfig.APK_MODE == 7)
        {
            ViewUtil.showImg(mImgLogo, R.drawable.tianyuan_logo);
        } else if (APKRunConfig.APK_MODE == 8)
        {
            ViewUtil.showImg(mImgLogo, R.drawable.cy_logo);
        }else if (APKRunConfig.APK_MODE == 9){
            ViewUtil.showImg(mImgLogo, R.drawable.wl_logo);
        }

        // INVISIBLE hides the quick-trial button in mode 9 but keeps its space in the layout.
        if (APKRunConfig.APK_MODE == 9){
            mBtnFastTaste.setVisibility(View.INVISIBLE);
        }else {
            mBtnFastTaste.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 判断显示提示信息
     */
    private void showLoginOutDialog() {
        Integer loginFlag = (Integer) ErpMap.getValue("LOGIN_OUT", true);
        String msgContent = (String) ErpMap.getValue("msgContent", true);

        if (!TextUtils.isEmpty(mLoginDateMsg)) {
            msgContent = mLoginDateMsg;
        }

        // The alert shows when the stored LOGIN_OUT flag equals 1 or when a message was passed in;
        // a null flag counts as not set.
        if ((loginFlag != null && loginFlag == 1) || !TextUtils.isEmpty(mLoginDateMsg)) {
            T3DialogUtil.buildAlertDialog(getHoldingActivity(),
                    msgContent, "取消", "找回密码", new CallBackInterface() {
                        @Override
                        public Object callBack(Object ob) {
                            // ob carries the id of the pressed button. Only dialog_confirm sets
                            // codeUse to 2 and opens PhoneCheckFragment; any other button just
                            // closes the flow.
                            if (ob != null) {
                                int id = (int) ob;
                                if (id == R.id.dialog_confirm) {
                                    ErpMap.putValue("codeUse", 2);
                                    rightIn(new PhoneCheckFragment(), 1);
                                    return null;
                                }
                            }
                            return null;
                        }
                    });
        }
    }

    /**
     * 初始化自动完成列表
     */
    private void initAutoComplete() {
        //拿到配置集合
        String[] loginStr = SPUtil.readArray("login_account");

        /**
         * 显示最近登录的5个
         */
        if (loginStr != null && loginStr.length != 0) {
            mAdapter = new T3LoginInfoAdapter();
            // The full list is set first and replaced below when there are more than five entries.
            mAdapter.setData(Arrays.asList(loginStr));

            // Keeps only the last five saved accounts. For example, with 8 entries arraycopy
            // starts at index 3 and copies indices 3 to 7 into the new array.
            if (loginStr.length > 5) {
                String[] newLoginStr = new String[5];
                System.arraycopy(loginStr, loginStr.length - 5, newLoginStr, 0, 5);
                mAdapter.setData(Arrays.asList(newLoginStr));
            }
            userNo.setAdapter(mAdapter);

            userNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // 获得焦点之后显示下拉框
                    AutoCompleteTextView view = (AutoCompleteTextView) v;
                    if (hasFocus) {
                        // Opens the suggestion list on focus, without any typing needed.
                        view.showDropDown();
                    }
                }
            });

            userNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Hides the keyboard once an account is picked, so the password field stays
                    // visible.
                    KeyBoardUtils.hideSysInput(getActivity(), userNo);
                }
            });
        }
    }

    @Override
    public boolean returnBack() {
        // Always reports true to the base class.
        return true;
    }

    /**
     * 加载参数显示到界面
     */
    @SuppressLint("SetTextI18n")
    public void sendFirstHttpReq() {

        /* 读取保存的手机号和密码 */
        String user = SPUtil.readSP("USER_MOBILE");
        String pwd = SPUtil.readSP("USER_PWD");

        // The saved password is filled in only when a saved mobile exists; otherwise both fields
        // are cleared.
        if (!TextUtils.isEmpty(user)) {
            userNo.setText(user);
            userPwd.setText(pwd);
        } else {
            userNo.setText("");
            userPwd.setText("");
        }

        // 判断当前的上线状态
        if (APKRunConfig.RUN_MODE == 1) {
            // 默认账号密码
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                // In RUN_MODE 1, these default values overwrite the fields whenever either saved
                // value is missing, including a saved mobile that has no password.
                userNo.setText("13800000000");
                userPwd.setText("YOUR_PASSWORD");
            }

            // 非正式环境管理
            if (!HttpServerConfigTmp.hasSetedIP) {
                // Opens only until the handler sets hasSetedIP, so it appears once per process
                // while the static flag holds.
                showPathDialog();
            }

        } else {

            // Outside RUN_MODE 1, the NORMAL host and path values become the active ones before
            // HttpServerConfig is built.
            HttpServerConfigTmp.ERP_URL_IP = HttpServerConfigTmp.ERP_URL_IP_NORMAL;
            HttpServerConfigTmp.ERP_URL_PNAME = HttpServerConfigTmp.ERP_URL_PNAME_NORMAL;
            HttpServerConfigTmp.ERP_URL_MOBILE = HttpServerConfigTmp.ERP_URL_MOBILE_NORMAL;
            HttpServerConfigTmp.ERP_URL_DEF = HttpServerConfigTmp.ERP_URL_DEF_NORMAL;
            new HttpServerConfig();
        }
    }

    /**
     * 显示修改地址对话框
     */
    private void showPathDialog() {
        String[] path = XDYApplication.getInstance().getResources().getStringArray(R.array.login_path);
        // The dialog gets the handler, so the selection arrives there as a message carrying the
        // chosen index.
        SelectSingleItemDialog dialog = new SelectSingleItemDialog(UIUtils.getActivity(), "选择登录地址", path, handler);
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    /**
     * 发起一步的登录
     */
    private void login(String user, String pwd) {

        /**
         * 尝试获取clientId
         * 随登录一起发送到后台
         */
        String cid = PushManager.getInstance().getClientid(getActivity());

        /* 设置登录为true */
        SPUtil.writeSPInt("LOGIN_TYPE", 1);
        // LOGIN_TYPE 1 is the value autoLogin checks before it logs in again later.
        SPUtil.writeSPInt("LOGIN_AUTO", 0);
        /* 发起登录请求 */
        userLoginService = new UserLoginService(user, pwd, cid, this);
        userLoginService.firstStepLogin();
    }

    @OnClick({R.id.addCompany, R.id.loginButton, R.id.findPwd, R.id.fastTasteButton
            , R.id.userRegiste, R.id.downQrcode})
    public void onClick(View v) {
        switch (v.getId()) {
            /* 登录 */
            case R.id.loginButton:
                String user = userNo.getText().toString();
                String pwd = userPwd.getText().toString();
                // Only the mobile format is checked; the password is sent exactly as typed, even
                // when empty.
                if (!CheckInfoUtils.isMobileNo(user)) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
                    return;
                }
                login(user, pwd);
                break;

            /* 找回密码 */
            case R.id.findPwd:
                // 设置codeUse为找回密码2
                ErpMap.putValue("codeUse", 2);
                rightIn(new PhoneCheckFragment());
                break;

            /* "快速体验" */
            case R.id.fastTasteButton:
                // 设置codeUse为快速体验1
                ErpMap.putValue("codeUse", 1);
                // Same screen as find-password, but codeUse is 1 instead of 2.
                rightIn(new PhoneCheckFragment());
                break;

            //添加企业
            case R.id.addCompany:
                sweepPage();
                break;

            case R.id.userRegiste:
                rightIn(new T3UserRegisterFragment());
                break;

            //下载二维码
            case R.id.downQrcode:
                // Mode 4 shows a bundled image. Other modes load the download QR from
                // down_sp_qrcode, and mode 9 appends "?third=wl" to it.
                if (APKRunConfig.APK_MODE == 4) {
                    List<ImgModel> models = new ArrayList<>();
                    ImgModel imgModel = new ImgModel();
                    imgModel.setUrl(R.drawable.qiaowei_guanwang);
                    models.add(imgModel);
                    ScreenViewPagerDialog Qwdialog = new ScreenViewPagerDialog(getHoldingActivity(), models);
                    Qwdialog.show();
                }else {
                    List<String> path = new ArrayList<>();
                    if (APKRunConfig.APK_MODE == 9) {
                        path.add(HttpServerConfig.down_sp_qrcode + "?third=wl");
                    } else {
                        path.add(HttpServerConfig.down_sp_qrcode);
                    }
                    ScreenViewPagerDialog dialog = new ScreenViewPagerDialog(getHoldingActivity(), path, 0);
                    dialog.show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. The parsing below matches the scan callback
        // registered in onCreateView.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SCANNIN_GREQUEST_CODE:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Integer NeedShopId = null;
                        String spId = bundle.getString("result");
                        if (spId != null) {
                            try {
                                spId = spId.substring(spId.indexOf("?") + 1, spId.indexOf("&"));
                                spId = spId.substring(spId.indexOf("=") + 1);
                                if (!TextUtils.isEmpty(spId)) {
                                    NeedShopId = Integer.parseInt(spId);
                                    rightIn(AddEnterpriseFragment.create(NeedShopId), 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showLong("二维码错误");
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 扫码添加企业
     */
    private void sweepPage() {
        String[] needPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // When the permissions are already granted, the scanner starts at once with
        // SCANNIN_GREQUEST_CODE. The callback set next handles a later grant and starts the
        // scanner with plain startActivity, without a request code.
        if (PermissionUtils.mayRequestPermission(this, 0, needPermission)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ScannerActivity.class);
            startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
        }
        PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionRequestSucceed(int requestCode) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ScannerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on so that PermissionUtils can fire the callback set in
        // sweepPage.
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /* 检测app版本 */
    @SuppressWarnings("unused")
    private void checkAPKUpdate() {
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.APP_VERSION, new AppVersionResult());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Casts the response to AppVersionResult, the type passed by checkAPKUpdate, and reports
        // the response as handled.
        checkAppversion((AppVersionResult) response);
        return true;
    }

    /**
     * 检测app的版本
     */

    private void checkAppversion(AppVersionResult appVer) {
        // 取ver服务器的版本号
        if (appVer.getNumber() < APKRunConfig.versionCode) {
            // Auto-login runs only when the server number is strictly lower than the local
            // versionCode. For example, server 10 with local 12 logs in, while 12 with 12 does
            // not.
            autoLogin();
        }
    }

    /**
     * 自动登录
     */

    private void autoLogin() {
        // Only type 1, the value login writes, allows auto-login.
        int type = SPUtil.readSPInt("LOGIN_TYPE");
        /* 如果需要自动登录就登录 */
        if (1 == type) {
            String user = SPUtil.readSP("USER_MOBILE");
            String pwd = SPUtil.readSP("USER_PWD");
            String cid = SPUtil.readSP("MSG_CHANNEL_ID");
            // Both saved values must be present. The host is reset to the normal value first, and
            // the client id comes from MSG_CHANNEL_ID instead of the push manager.
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
                HttpServerConfigTmp.ERP_URL_IP = HttpServerConfigTmp.ERP_URL_IP_NORMAL;
                userLoginService = new UserLoginService(user, pwd, cid, this);
                // 1步登录
                userLoginService.firstStepLogin();
            }
            // The fields are filled whether or not a login was started.
            userNo.setText(user);
            userPwd.setText(pwd);
        }
    }
}
