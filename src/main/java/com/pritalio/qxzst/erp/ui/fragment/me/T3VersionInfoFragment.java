/*
 * Shows the app name and version with a logo chosen by APKRunConfig.APK_MODE, and checks the
 * server for a newer build when the new-version row is tapped. The check sends a GET to
 * APP_VERSION; onReqSuccess sets the update flag and passes the parsed AppVersionResult to
 * checkAppVersion. If the server number is higher than the running versionCode, an update dialog
 * opens. Its update button caches the result in ErpMap, asks for storage write permission, and
 * starts AppDownLoadService either at once or from the PermissionUtils success callback.
 * Permission results reach that callback through onRequestPermissionsResult.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.AppDownLoadService;
import com.pritalio.qxzst.erp.ui.dialog.sys.T3UpdateApkDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * 版本信息
 */

public class T3VersionInfoFragment extends ContainerHeadFragment {

    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    /**
     * This is the only permission requested before a download, sent to PermissionUtils with
     * request code 1.
     */
    private String[] mStoragePerm = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_version_info, null);
        // The unbinder is kept in the inherited mUnbinder field. initView must run after binding
        // because it writes to the bound views.
        this.mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        middleTitle.setText("版本信息");

        // The string starts empty, so an APK_MODE outside 3–9 shows an empty version line and
        // leaves the logo as laid out. For example, mode 8 gives the app_name_cy string, two
        // spaces, then versionName, and shows cy_empty.
        String versionStr = "";
        if (APKRunConfig.APK_MODE == 3) {
            versionStr = ResourceUtils.getString(R.string.app_name) + "  "
                    + APKRunConfig.versionName;
            ViewUtil.showImg(mImgLogo, R.drawable.t3_geren_logo);
        } else if (APKRunConfig.APK_MODE == 4) {
            versionStr = ResourceUtils.getString(R.string.app_name_qiaowei) + "  "
                    + APKRunConfig.versionName;
            ViewUtil.showImg(mImgLogo, R.drawable.qiaowei_empty);
        } else if (APKRunConfig.APK_MODE == 5) {
            versionStr = ResourceUtils.getString(R.string.app_name) + "  "
                    + APKRunConfig.versionName;
            ViewUtil.showImg(mImgLogo, R.drawable.zdx_empty);
        } else if (APKRunConfig.APK_MODE == 6) {
            versionStr = ResourceUtils.getString(R.string.app_name) + "  "
                    + APKRunConfig.versionName;
            ViewUtil.showImg(mImgLogo, R.drawable.yunche_empty);
        } else if (APKRunConfig.APK_MODE == 7) {
            versionStr = ResourceUtils.getString(R.string.app_name) + "  "
                    + APKRunConfig.versionName;
            ViewUtil.showImg(mImgLogo, R.drawable.tianyuan_empty);
        } else if (APKRunConfig.APK_MODE == 8) {
            versionStr = ResourceUtils.getString(R.string.app_name_cy) + "  "
                    + APKRunConfig.versionName;
            ViewUtil.showImg(mImgLogo, R.drawable.cy_empty);
        } else if (APKRunConfig.APK_MODE == 9) {
            versionStr = ResourceUtils.getString(R.string.app_name_wl) + "  "
                    + APKRunConfig.versionName;
            ViewUtil.showImg(mImgLogo, R.drawable.wl_empty);
        }

        txt_version.setText(versionStr);
    }

    //检查是否有新版本
    private void checkAPKUpdate() {
        // The response is parsed into an AppVersionResult and comes back through onReqSuccess.
        // This is the loading variant, the same one getCarBrands picks when isShowLoading is true.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.APP_VERSION, new AppVersionResult());
    }

    /**
     * Five ids are bound, but only lyt_newVersion leads to work here; clicks on the others reach
     * the default branch.
     */
    @OnClick({R.id.lyt_teachCourse, R.id.lyt_homeCourse, R.id.lyt_newVersion, R.id.lyt_userProtocol
            , R.id.btn_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_newVersion:
                checkAPKUpdate();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here lets PermissionUtils run the callback registered in checkAppVersion when
        // the code-1 storage request is answered.
        PermissionUtils.onRequestPermissionResult(requestCode, permissions,
                grantResults);
    }

    private void checkAppVersion(final AppVersionResult appVersionResult) {

        // For example, a server number of 12 against a local versionCode of 11 opens the dialog.
        // An equal or lower number shows the "latest version" toast instead.
        if (appVersionResult.getNumber().intValue() > APKRunConfig.versionCode) {
            T3UpdateApkDialog dialog = new T3UpdateApkDialog(appVersionResult.getRemark(),
                    appVersionResult.getName(), new CallBackInterface() {
                @Override
                public Object callBack(final Object obj) {
                    // The dialog returns the clicked view id as an Integer. Only btn_update
                    // continues; null or any other id just returns null.
                    if (obj != null && ((Integer) obj) == R.id.btn_update) {
                        // The result is cached under the key "appVersionResult" before either
                        // download path can start.
                        ErpMap.putValue("appVersionResult", appVersionResult);
                        // When mayRequestPermission returns true, the download starts immediately.
                        // Otherwise it waits for the success callback registered below.
                        if (PermissionUtils.mayRequestPermission(
                                T3VersionInfoFragment.this,
                                1,
                                mStoragePerm)) { // 进行权限请求
                            startDownApp(appVersionResult);
                        }
                        // The callback is registered on each update tap. It starts the download
                        // with the same appVersionResult when PermissionUtils reports a granted
                        // request.
                        PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onPermissionRequestSucceed(int requestCode) {
                                startDownApp(appVersionResult);
                            }
                        });
                    }
                    return null;
                }
            });

            // The dialog is shown only if it is not already showing.
            if (!dialog.isShowing())
                dialog.show();

        } else {
            ToastUtil.showLong("已是最新版本");
        }
    }

    private void startDownApp(AppVersionResult appVersionResult) {
        // Each download builds its own AppDownLoadService and passes it true, the host activity,
        // and the version result.
        AppDownLoadService appDownLoadService = new AppDownLoadService();
        appDownLoadService.preDownLoad(true, getActivity(), appVersionResult);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (HttpServerConfig.APP_VERSION.equals(whatUrl)) {
            // The flag is set before the comparison, so it marks a finished check whether or not a
            // newer version exists.
            APKRunConfig.isCheckUpdate = true;
            checkAppVersion((AppVersionResult) response);
        }
        // Every URL, including APP_VERSION, also goes to the base handler, and its return value is
        // passed back.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
