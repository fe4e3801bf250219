/*
 * Shows an app-update prompt with a version name and a release note, hiding the cancel button when
 * isMust is 1. Each button writes its own entry to shared preferences, passes its view id to the
 * callback, and then dismisses the dialog. show() makes the dialog impossible to close by the back
 * key or by touching outside, so the buttons are the only way out.
 */
package com.pritalio.qxzst.erp.ui.dialog.sys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

/**
 * T3UP APK升级
 */

public class T3UpdateApkDialog extends NormalDialog {
    /**
     * remark fills the content text and name fills the version text in init().
     */
    private String remark, name;

    @BindView(R.id.txt_version)
    TextView mTxtVersion;
    @BindView(R.id.txt_versionContent)
    TextView mTxtVersionContent;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_update)
    Button mBtnUpdate;
    /**
     * Defaults to 0 so the three-argument constructor shows the cancel button; a value other than
     * 0 or 1 leaves the layout's own visibility in place.
     */
    private Integer isMust = 0;
    private Integer number;


    public T3UpdateApkDialog(String remark, String name, CallBackInterface callBackInterface) {
        this.remark = remark;
        this.name = name;
        // callBack is inherited from NormalDialog and is called in onClick without a null check,
        // so a callback must be supplied.
        callBack = callBackInterface;
    }

    public T3UpdateApkDialog(String remark, String name, Integer isMust, CallBackInterface callBackInterface) {
        this.remark = remark;
        this.name = name;
        this.isMust = isMust;
        callBack = callBackInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.t3_dlg_update_apk);
        // Binding must follow setContentView so the views exist, and init() then reads the bound
        // fields.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mTxtVersionContent.setText(remark);
        mTxtVersion.setText(name);
        // The Integer is unboxed for the comparison, so a null isMust from the four-argument
        // constructor would throw here.
        if (isMust == 1) {
            mBtnCancle.setVisibility(View.GONE);
        } else if (isMust == 0) {
            mBtnCancle.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.btn_cancle, R.id.btn_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // Each button stores a localized string under its own key before notifying, and
                // the callback receives the clicked id so the caller can tell cancel from update.
                SPUtil.writeSP("APK_DOWN_LEFT", ResourceUtils.getString(R.string.apk_down_dlg_left));
                callBack.callBack(R.id.btn_cancle);
                dismiss();
                break;
            case R.id.btn_update:
                SPUtil.writeSP("APK_DOWN_RIGHT", ResourceUtils.getString(R.string.apk_down_dlg_right));
                callBack.callBack(R.id.btn_update);
                dismiss();
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        // These are set after super.show(), so the dialog closes only through the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
