/*
 * Requests runtime permissions through AndPermission and routes the outcome to static listeners.
 * mayRequestPermission returns true when the permissions are already held. Otherwise it starts a
 * request, showing a rationale dialog when asked, and returns false. The host must forward its
 * onRequestPermissionsResult to onRequestPermissionResult, which hands the result to mListener.
 * Success goes to mPermissionCallback. A permanent denial opens a dialog leading to this app's
 * settings screen, using mActivity, which each request call sets.
 */
package com.pritalio.qxzst.erp.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class PermissionUtils {
    /**
     * One static callback shared by all requests; the last one set wins, so callers tell results
     * apart by requestCode.
     */
    public static PermissionCallback mPermissionCallback;

    public static void setPermissionCallback(PermissionCallback callback) {
        mPermissionCallback = callback;
    }


    /**
     * Set at class load from UIUtils.getActivity() and replaced on every mayRequestPermission
     * call.
     */
    private static Activity mActivity = UIUtils.getActivity();

    static PermissionListener mListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            if (mPermissionCallback != null) {
                // Only the request code is passed on; the granted list is not.
                mPermissionCallback.onPermissionRequestSucceed(requestCode);
            }
        }

        // Only a permanent denial triggers the settings dialog; an ordinary denial does nothing,
        // and the callback is not told.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(mActivity, deniedPermissions)) {
                // 这里的对话框可以自定义，只要调用AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)
                // 来检测权限是否为永久拒绝就可以了。
                showMissingPermissionDialog();
            }
        }
    };



    public static boolean mayRequestPermission(final Activity activity, int requestCode,
                                                      String... permissions) {
        boolean mayPermission;
        // Stored so a later failure dialog and the settings intent use this activity.
        mActivity = activity;
        if (AndPermission.hasPermission(activity, permissions)) {
            mayPermission = true;
        } else {
            // 申请权限。
            AndPermission.with(activity).requestCode(requestCode).permission(permissions)
                    .rationale(new RationaleListener() {
                        // The rationale dialog lets the user continue or stop the request.
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                            AndPermission.rationaleDialog(activity, rationale).show();
                        }
                    }).send();
            // False means the request is pending; the outcome arrives later through
            // onRequestPermissionResult.
            mayPermission = false;
        }

        return mayPermission;
    }

    public static boolean mayRequestPermission(final BaseFragment activity, int requestCode,
                                               String... permissions) {
        boolean mayPermission;
        // The holding activity is used for the permission check and the dialogs, while the request
        // itself is made through the fragment.
        mActivity = activity.getHoldingActivity();
        if (AndPermission.hasPermission(activity.getHoldingActivity(), permissions)) {
            mayPermission = true;
        } else {
            // 申请权限。
            AndPermission.with(activity).requestCode(requestCode).permission(permissions)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                            AndPermission.rationaleDialog(activity.getHoldingActivity(), rationale).show();
                        }
                    }).send();
            mayPermission = false;
        }

        return mayPermission;
    }

    /**
     * Reports only granted requests; denials never reach it.
     */
    public interface PermissionCallback {
        void onPermissionRequestSucceed(int requestCode);
    }

    /**
     * Must be called from the host's onRequestPermissionsResult, or mListener never runs.
     */
    public static void onRequestPermissionResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        // 把申请权限的回调交由AndPermission分发。
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, mListener);
    }

    /**
     * 显示提示对话框
     */
    public static void showMissingPermissionDialog() {
        // The button's callback opens this app's settings page so the user can grant the
        // permission by hand.
        T3DialogUtil.buildAlertDialog(mActivity, ResourceUtils.getString(R.string.notifyMsg), "", ResourceUtils.getString(R.string.settings), new CallBackInterface() {
            @Override
            public Object callBack(Object result) {
                startAppSettings();
                return null;
            }
        });
    }

    /**
     * 启动应用的设置
     */
    private static void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the details screen at this app.
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        mActivity.startActivity(intent);
    }
}
