/*
 * Starts the app update download. On Wi-Fi it starts at once; otherwise it first asks the user to
 * confirm in a dialog. down launches T3DownAPKService and records the IS_UPDATE flag in shared
 * preferences. If starting the service fails, the user sees a toast instead.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.NetworkUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

/**
 * app下载
 */
public class AppDownLoadService {
    /**
     * 检查wifi，非wifi时先提示确认再下载
     */
    public void preDownLoad(boolean isMust, Context context, AppVersionResult appVersionResult) {
        // The Wi-Fi check uses the application context, not the passed context, so the check works
        // without an activity.
        if (NetworkUtil.isWifi(XDYApplication.getInstance())) {
            down();
        } else {
            String notice = "当前不是WIFI连接,确定下载?";
            // isMust only changes the wording; a forced update still waits for the user to confirm
            // on mobile data.
            if (isMust) {
                notice = "为了不出现闪退情况,本次服务要求必须更新。\n\n当前不是WIFI连接,确定下载?";
            }
            T3DialogUtil.buildAlertDialog(UIUtils.getActivity(), notice, "", "下载app",
                    new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            // Runs when the dialog's confirm action fires; returning null gives
                            // the callback no result value.
                            down();
                            return null;
                        }
                    });
        }
    }

    private void down() {
        // The flag is written only once startService has returned, so it is not set if
        // startService throws below.
        try {
            // The intent is built from XDYApplication's activity but started through
            // UIUtils.getActivity(); either being null ends in the catch below.
            Intent intentService = new Intent(XDYApplication.getInstance().getActivity(),
                    T3DownAPKService.class);
            UIUtils.getActivity().startService(intentService);
            SPUtil.writeSP("IS_UPDATE", "true");
        } catch (Exception e) {
            e.printStackTrace();
            // Uses the application context, so the toast can show even when no activity is
            // available.
            Toast.makeText(XDYApplication.getInstance(), "下载服务启动失败", Toast.LENGTH_SHORT).show();
        }
    }
}
