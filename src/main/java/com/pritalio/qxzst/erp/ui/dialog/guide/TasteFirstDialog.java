/*
 * First-visit invitation to the guided trial: it shows a welcome text naming the app variant, and
 * the user either starts the trial or closes the dialog. Starting sets the isTaste flag and opens
 * T3ReceptionCarFragment; closing clears the flag. Every show also records isShowTaste in
 * GuidePreference.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3ReceptionCarFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

public class TasteFirstDialog extends NormalDialog {
    @BindView(R.id.txt_content)
    AppCompatTextView mTxtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_taste_first);
        ButterKnife.bind(this);
        // APKRunConfig.APK_MODE selects which app-name string resource appears; any mode other
        // than 9, 8 or 4 falls back to R.string.app_name.
        String app_name = "";
        if (APKRunConfig.APK_MODE == 9) {
            app_name = ResourceUtils.getString(R.string.app_name_wl);
        } else if (APKRunConfig.APK_MODE == 8) {
            app_name = ResourceUtils.getString(R.string.app_name_cy);
        } else if (APKRunConfig.APK_MODE == 4) {
            app_name = ResourceUtils.getString(R.string.app_name_qiaowei);
        } else {
            app_name = ResourceUtils.getString(R.string.app_name);
        }
        // Html.fromHtml turns the font tags into colored spans, so the app name and the two step
        // names render in the highlight color.
        mTxtContent.setText(Html.fromHtml("您好,欢迎进入“<font color=\"#ff5544\">" + app_name + "</font>”系统体验空间，您即将进入的是从“<font color=\"#ff5544\">开单</font>”至“<font color=\"#ff5544\">交车</font>”的全业务流程体验之旅，届时您将对系统整个流程架构有更清晰和直观的认识。快跟我们一起开启旅程吧！"));
    }

    @OnClick({R.id.btn_Taste, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Taste:
                GuidePreference.setAppFlag("isTaste", true);
                rightIn(new T3ReceptionCarFragment(), 1);
                dismiss();
                break;
            case R.id.img_close:
                GuidePreference.setAppFlag("isTaste", false);
                dismiss();
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        // Written after super.show(), so the flag is set on every display and only once showing
        // has been requested.
        GuidePreference.setAppFlag("isShowTaste", true);
    }
}
